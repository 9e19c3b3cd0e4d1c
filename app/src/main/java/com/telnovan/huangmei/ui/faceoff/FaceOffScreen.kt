@file:JvmName("FaceOffScreens")

package com.telnovan.huangmei.ui.faceoff

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FaceMergeTag

/**
 * The face merge screen: the big picture under a bottom sheet (peeking 350 dp) that holds the
 * photo button, the tag row and the model grid (5 a row); a bar on top with back, save, original
 * and the WeChat shares, and a spinner while merging. Bumping [sheetTrigger] folds the sheet,
 * bumping [modelsScrollTick] takes the grid to its top.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FaceOffScreen(
    view: ImageView,
    backgroundColor: Int,
    progressColor: Int,
    panelColor: Int,
    modelsLoading: Boolean,
    merging: Boolean,
    tags: List<FaceMergeTag>,
    models: List<FaceMergeModel>,
    modelsScrollTick: Int,
    sheetTrigger: Int,
    hasMoreModels: () -> Boolean,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onViewOriginal: () -> Unit,
    onWechatShare: () -> Unit,
    onMomentShare: () -> Unit,
    onSelectPhoto: () -> Unit,
    onTagSelected: (FaceMergeTag) -> Unit,
    onModelSelected: (FaceMergeModel) -> Unit,
    onFetchMoreModels: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().background(Color(backgroundColor))) {
        val sheetState = rememberStandardBottomSheetState(SheetValue.PartiallyExpanded)
        val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
        // Keyed on sheetTrigger, so the effect relaunches only when the value differs.
        LaunchedEffect(sheetTrigger) {
            collapsePanelEffect(sheetTrigger, sheetState)
        }
        BottomSheetScaffold(
            sheetContent = {
                FaceOffPanel(
                    onSelectPhoto, panelColor, tags, onTagSelected, modelsLoading, modelsScrollTick,
                    models, hasMoreModels, onFetchMoreModels, onModelSelected,
                )
            },
            scaffoldState = scaffoldState,
            sheetPeekHeight = 350.dp,
            sheetShape = RectangleShape,
            sheetContainerColor = Color.Transparent,
            sheetDragHandle = null,
        ) {
            AndroidView(
                factory = {
                    // A long press on the picture saves it, like the save action.
                    view.setOnLongClickListener {
                        onSave()
                        true
                    }
                    view
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
        // Toolbar row with back, zoom, original and share actions
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .background(colorResource(R.color.background_22_transparent_black))
                .padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier
                    .padding(start = 10.dp)
                    .clickable(onClick = onBack),
            )
            // The weighted spacer takes the free width, pushing every icon after it to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            BarAction(R.drawable.ic_zoom_image, "查看大图", "保存", onSave)
            BarAction(R.drawable.ic_search_image, "查看原图", "原图", onViewOriginal)
            BarAction(R.drawable.ic_wechat_share, "微信分享", "微信", onWechatShare)
            BarAction(R.drawable.ic_wechat_moment_share_2, "朋友圈分享", stringResource(R.string.wechat_moment), onMomentShare)
            Spacer(modifier = Modifier.size(12.dp))
        }
        if (merging) {
            CircularProgressIndicator(
                color = Color(progressColor),
                strokeWidth = 4.dp,
                trackColor = Color.Transparent,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 150.dp)
                    .size(64.dp),
            )
        }
    }
}

@Composable
private fun BarAction(icon: Int, description: String, label: String, onClick: () -> Unit) {
    Image(
        painter = painterResource(icon),
        contentDescription = description,
        colorFilter = ColorFilter.tint(Color.White),
        modifier = Modifier
            .padding(start = 12.dp)
            .size(25.dp)
            .clickable(onClick = onClick),
    )
    Text(
        text = label,
        color = Color.White,
        modifier = Modifier
            .padding(start = 5.dp)
            .clickable(onClick = onClick),
    )
}

/** The sheet: the photo button, the tags, a spinner while models load, and the models. */
@Composable
private fun FaceOffPanel(
    onSelectPhoto: () -> Unit,
    panelColor: Int,
    tags: List<FaceMergeTag>,
    onTagSelected: (FaceMergeTag) -> Unit,
    modelsLoading: Boolean,
    modelsScrollTick: Int,
    models: List<FaceMergeModel>,
    hasMoreModels: () -> Boolean,
    onFetchMoreModels: () -> Unit,
    onModelSelected: (FaceMergeModel) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The clear strip above the panel picks a photo too.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .clickable(onClick = onSelectPhoto),
        )
        Button(
            onClick = onSelectPhoto,
            contentPadding = PaddingValues(horizontal = 40.dp),
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            Text(stringResource(R.string.please_select_image))
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(Color(panelColor)),
        ) {
            // The tag row is 50 dp tall with 8 dp padding on each side.
            LazyRow(
                modifier = Modifier.height(50.dp),
                contentPadding = PaddingValues(8.dp),
            ) {
                items(tags) { tag ->
                    Text(
                        text = tag.text,
                        color = if (tag.isChecked) Color.White else Color.DarkGray,
                        fontSize = 14.sp,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(if (tag.isChecked) colorResource(R.color.colorPrimary) else Color(0xFFEEEEEE))
                            .clickable { onTagSelected(tag) }
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                    )
                }
            }
            if (modelsLoading) {
                CircularProgressIndicator(
                    color = colorResource(R.color.colorPrimary),
                    strokeWidth = 2.dp,
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .size(20.dp)
                        .align(Alignment.CenterHorizontally),
                )
            }
            val gridState = rememberLazyGridState()
            LaunchedEffect(modelsScrollTick) {
                scrollModelsEffect(modelsScrollTick, gridState)
            }
            LaunchedEffect(gridState, models) {
                fetchMoreModelsEffect(gridState, hasMoreModels, models, onFetchMoreModels)
            }
            // Models are laid out in exactly 5 columns.
            LazyVerticalGrid(
                columns = GridCells.Fixed(5),
                state = gridState,
                contentPadding = PaddingValues(2.dp),
                modifier = Modifier.weight(1f),
            ) {
                items(models.size) { index ->
                    val model = models[index]
                    AsyncImage(
                        model = model.modelUrl,
                        contentDescription = model.info,
                        contentScale = ContentScale.Crop,
                        placeholder = painterResource(R.drawable.ic_default),
                        error = painterResource(R.drawable.ic_default),
                        modifier = Modifier
                            .padding(2.dp)
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(4.dp))
                            .border(
                                width = if (model.checked) 2.dp else 0.dp,
                                color = if (model.checked) colorResource(R.color.colorPrimary) else Color.Transparent,
                                shape = RoundedCornerShape(4.dp),
                            )
                            .clickable { onModelSelected(model) },
                    )
                }
            }
        }
    }
}
