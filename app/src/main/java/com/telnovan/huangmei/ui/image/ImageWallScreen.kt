/*
 * Lays out a picture wall with a coloured title bar above a two-column staggered grid, whose cells
 * keep each picture's width-to-height ratio. The loading and empty states are drawn over the grid
 * in the same box rather than replacing it. A tap reports the position in pics, not the picture,
 * so the caller has to look it up in the same list it passed in.
 */
package com.telnovan.huangmei.ui.image

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmPic

/**
 * An artist's picture wall: a two-column staggered grid. The wall asks for the first (and only)
 * artist as soon as it is shown; [totalCount] is shown beside the title when known.
 */
@Composable
fun ImageWallScreen(
    pics: List<HmPic>,
    totalCount: Int,
    loading: Boolean,
    empty: Boolean,
    onArtistSelected: (Int) -> Unit,
    onImageClick: (Int) -> Unit,
) {
    // Keyed on Unit, so onArtistSelected(0) runs once when the wall enters composition, not on
    // each recomposition or list change.
    LaunchedEffect(Unit) {
        onArtistSelected(0)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.colorPrimary))
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            val title = stringResource(R.string.image_wall)
            // A count of 0 or less leaves the title bare; 25 pictures give the title followed by "
            // (25)".
            Text(
                text = if (totalCount > 0) "$title ($totalCount)" else title,
                color = Color.White,
                fontSize = 18.sp,
            )
        }
        // weight(1f) gives the grid all the height under the title bar.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(2),
                contentPadding = PaddingValues(4.dp),
                modifier = Modifier.fillMaxSize(),
            ) {
                // Pictures without an objectId are keyed by position, e.g. "pic_3", so such a key
                // moves to another picture when items are inserted before it.
                itemsIndexed(pics, key = { index, pic -> pic.objectId ?: "pic_$index" }) { index, pic ->
                    // Pictures without a size get a square cell.
                    val ratio = if (pic.width > 0 && pic.height > 0) pic.width.toFloat() / pic.height else 1f
                    // Crop fills a cell sized by the ratio: a 600 by 900 picture gives 0.667, so
                    // its cell is one and a half times as tall as it is wide.
                    AsyncImage(
                        model = pic.url,
                        contentDescription = pic.description,
                        contentScale = ContentScale.Crop,
                        placeholder = painterResource(R.drawable.ic_default),
                        error = painterResource(R.drawable.ic_default),
                        modifier = Modifier
                            .padding(4.dp)
                            .fillMaxWidth()
                            .aspectRatio(ratio)
                            .clip(RoundedCornerShape(6.dp))
                            .clickable { onImageClick(index) },
                    )
                }
            }
            // The spinner shows only while loading with an empty list, so a reload with pictures
            // already on screen draws none.
            if (loading && pics.isEmpty()) {
                CircularProgressIndicator(
                    color = colorResource(R.color.colorPrimary),
                    modifier = Modifier.align(Alignment.Center),
                )
            }
            // empty comes from the caller and is not checked against pics, so the text can appear
            // over pictures if both are set.
            if (empty) {
                Text(
                    text = stringResource(R.string.no_data),
                    color = Color.Gray,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }
}
