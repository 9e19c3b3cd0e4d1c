/*
 * Renders the "my publications" screen purely from a MyPublishViewModel.UiState and callbacks, so
 * refresh, publish, back, open, edit and delete are only reported upward and never change anything
 * here. For editing, DescriptionDialog keeps the typed text locally until confirm. For deleting,
 * DeleteAlert takes both buttons from the caller, and DialogButton has the shape those button
 * slots accept. One small function class runs the activity's showEvents as a coroutine body, and
 * the other makes a refresh call the view model's fetchUserImages.
 */
package com.telnovan.huangmei.ui.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.couplower.qin.R
import unnamed.titleBar
import com.telnovan.huangmei.data.model.HmPic

/**
 * "My publications": the signed-in user's pictures in a three-column grid under a bar with back,
 * refresh and publish. Each picture can be opened, have its description edited, or be deleted.
 */
@Composable
fun PublishScreen(
    uiState: MyPublishViewModel.UiState,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onPublish: () -> Unit,
    onImageClick: (HmPic) -> Unit,
    onEditClick: (HmPic) -> Unit,
    onDeleteClick: (HmPic) -> Unit,
) {
    // The title bar sits on top and the grid area takes the rest of the white column through its
    // weight.
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The count in the title follows the state on every recomposition; with 12 pictures it
        // reads as the image label followed by "(12)". The bar colour is colorPrimary passed as a
        // Long.
        titleBar("${stringResource(R.string.image)} (${uiState.pics.size})", onBack, backgroundColor = colorResource(R.color.colorPrimary).value.toLong()) {
            // The clickable comes before the padding, so the 10dp horizontal padding is part of
            // the touch area of the refresh label.
            Text(
                text = "刷新",
                color = Color.White,
                modifier = Modifier.clickable(onClick = onRefresh).padding(horizontal = 10.dp),
            )
            // The publish "+" is drawn larger at 26sp, and its 14dp padding also lies inside the
            // clickable area.
            Text(
                text = "+",
                color = Color.White,
                fontSize = 26.sp,
                modifier = Modifier.clickable(onClick = onPublish).padding(horizontal = 14.dp),
            )
        }
        // The Box lets the empty-state overlay below be drawn over the grid in the same space.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(4.dp),
                modifier = Modifier.fillMaxSize(),
            ) {
                // Pictures without an objectId fall back to their hash code as key. Keys keep item
                // state attached to the right picture when the list changes, and the grid requires
                // them to be unique.
                items(uiState.pics, key = { it.objectId ?: it.hashCode() }) { pic ->
                    Column(modifier = Modifier.padding(4.dp)) {
                        // Each cell is as wide as a third of the row, less padding, and
                        // aspectRatio(1f) makes it square; Crop fills that square. ic_default
                        // shows while loading and when loading fails.
                        AsyncImage(
                            model = pic.url,
                            contentDescription = pic.description,
                            contentScale = ContentScale.Crop,
                            placeholder = painterResource(R.drawable.ic_default),
                            error = painterResource(R.drawable.ic_default),
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(6.dp))
                                .clickable { onImageClick(pic) },
                        )
                        // A null description shows as an empty line, and a long one is cut to a
                        // single line ending in an ellipsis.
                        Text(
                            text = pic.description.orEmpty(),
                            fontSize = 12.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // Edit and delete only pass the picture to the caller, which decides
                        // whether to show DescriptionDialog or DeleteAlert.
                        Row {
                            Text(
                                text = "编辑",
                                color = colorResource(R.color.colorPrimary),
                                fontSize = 12.sp,
                                modifier = Modifier.clickable { onEditClick(pic) }.padding(end = 12.dp),
                            )
                            Text(
                                text = "删除",
                                color = Color.Gray,
                                fontSize = 12.sp,
                                modifier = Modifier.clickable { onDeleteClick(pic) },
                            )
                        }
                    }
                }
            }
            // The overlay appears only while the list is empty, so a refresh over pictures already
            // shown gets no spinner. With no pictures, loading shows the spinner and otherwise the
            // no_data text appears.
            if (uiState.pics.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    if (uiState.isLoading) {
                        CircularProgressIndicator(color = colorResource(R.color.colorPrimary))
                    } else {
                        Text(text = stringResource(R.string.no_data), color = Color.Gray)
                    }
                }
            }
        }
    }
}

/** Edits a picture's description: confirm hands over the text, dismiss closes. */
@Composable
fun DescriptionDialog(description: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // Keyed on description, so a different incoming description resets the field. Typing only
    // changes this local text, and cancelling sends nothing back.
    var text by remember(description) { mutableStateOf(description) }
    // A tap outside the dialog or the back key goes to onDismiss, the same as Cancel. Confirm
    // hands over the text as currently edited.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(text) }) { Text(stringResource(R.string.confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        text = { OutlinedTextField(value = text, onValueChange = { text = it }) },
    )
}

/** Asks whether to delete a picture, with the given buttons. */
@Composable
fun DeleteAlert(
    onDismiss: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit,
) {
    // Dismissing from outside or with back calls onDismiss; what confirm does is decided entirely
    // by the button the caller passes in.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = confirmButton,
        dismissButton = dismissButton,
        title = { Text(stringResource(R.string.tip)) },
        text = { Text("删除这张图片？") },
    )
}

@Composable
fun DialogButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text) }
}

/** The screen's first effect: the view model's one-off messages become toasts. */
internal class `MyPublishActivity$onCreate$1$1$1$1`(
    private val activity: MyPublishActivity,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The given scope goes unused; the body is whatever activity.showEvents does, suspending
     * inside the coroutine that invokes it.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.showEvents()
}

/** Refresh of the screen: loads the user's pictures again. */
internal class `MyPublishActivity$onCreate$1$1$2$1`(private val viewModel: MyPublishViewModel) : () -> Unit {
    /**
     * Refresh delegates straight to fetchUserImages on the view model captured at construction.
     */
    override fun invoke() = viewModel.fetchUserImages()
}
