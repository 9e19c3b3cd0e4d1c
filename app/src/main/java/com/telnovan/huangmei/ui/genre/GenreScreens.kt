/*
 * Draws the two genre screens and adds a visit counter for a genre. GenreListScreen shows the
 * genres in a two-column grid and starts GenreActivity for a tapped genre, passing the genre and
 * its name as extras. GenreScreen then puts the activity's header ImageView, a back icon and the
 * name over ResTabPager's tabs. Both screens read their data from the activity's .value holders
 * and finish the activity from their back icon. The list's title bar hides and shows as
 * GenreListScreenEffect reports scrolling, through the activity's toolbarHidden.
 */
package com.telnovan.huangmei.ui.genre

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.Genre
import unnamed.ArtistHelper
import unnamed.ResTabPager
import unnamed.increaseCount

/** Counts a visit of [genre]'s screen in its row. */
fun ArtistHelper.record(genre: Genre) {
    genre.increaseCount()
}

/** The genre screen: header picture with the genre's name over the genre's result tabs. */
@Composable
fun GenreScreen(activity: GenreActivity) {
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The header is a fixed 200dp box; the picture, back icon and name are stacked inside it
        // in that order, so later ones draw on top.
        Box(
            Modifier
                .fillMaxWidth()
                .height(200.dp)
        ) {
            // An Android View can have only one parent, and adding one that already has a parent
            // throws. The view is therefore detached from any earlier parent before Compose hosts
            // it.
            AndroidView(
                factory = { activity.ivGenre.also { (it.parent as? ViewGroup)?.removeView(it) } },
                modifier = Modifier.fillMaxSize()
            )
            // statusBarsPadding keeps the icon below the status bar. clickable comes before the
            // padding, so the 12dp around the 24dp icon is part of the tap area.
            Image(
                painter = painterResource(drawable.ic_back),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier
                    .statusBarsPadding()
                    .clickable { activity.finish() }
                    .padding(12.dp)
                    .size(24.dp)
            )
            // The white name sits on a black strip at about 40% opacity (0x66 of 0xFF) across the
            // header's bottom, so it stays readable over light pictures.
            Text(
                text = activity.nameState.value,
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .background(Color(0x66000000))
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
        // weight(1f) gives the tabs all the height left under the 200dp header.
        ResTabPager(
            tabs = activity.itemsState.value,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}

/**
 * The genre list: a grid of the genres, each opening its genre screen. The title bar hides while
 * the grid scrolls down and comes back when it scrolls up.
 */
@Composable
fun GenreListScreen(activity: GenreListActivity) {
    // The grid state is created here so the same object feeds both the scroll effect and the grid.
    val gridState = rememberLazyGridState()
    // Keyed on the grid state, the effect starts once and runs until the screen leaves
    // composition. Its callback writes the flag that the title bar below reads.
    LaunchedEffect(gridState) {
        GenreListScreenEffect(gridState) { hidden -> activity.toolbarHidden.value = hidden }
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        // When the flag is true the bar animates out, and the grid below takes up its height.
        AnimatedVisibility(visible = !activity.toolbarHidden.value) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(colorResource(R.color.colorPrimary))
            ) {
                Image(
                    painter = painterResource(drawable.ic_back),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier
                        .clickable { activity.finish() }
                        .padding(16.dp)
                        .size(24.dp)
                )
                Text(stringResource(R.string.genre), color = Color.White, fontSize = 18.sp)
            }
        }
        Box(Modifier.fillMaxSize()) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                state = gridState,
                contentPadding = PaddingValues(8.dp),
                modifier = Modifier.fillMaxSize()
            ) {
                // Each genre is one cell, and its click starts the genre screen for that genre.
                items(activity.genres.value) { genre ->
                    GenreCell(genre) {
                        // putExtra only accepts an object that is Parcelable or Serializable, so
                        // Genre must stay one of them. The key strings have to match wherever the
                        // extras are read.
                        activity.startActivity(
                            Intent(activity, GenreActivity::class.java)
                                .putExtra("Genre", genre)
                                .putExtra("name", genre.name)
                        )
                    }
                }
            }
            when {
                // Loading wins over empty. When both are false nothing covers the grid; either
                // indicator is centred over it.
                activity.loading.value -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                activity.emptyState.value -> Text(
                    text = stringResource(R.string.no_data),
                    color = Color.Gray,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/** One genre of the list: its picture with the name under it. */
@Composable
private fun GenreCell(genre: Genre, onClick: () -> Unit) {
    // The whole cell, with 6dp padding around it, is clickable; the padding sits outside the click
    // area.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(6.dp)
            .clickable(onClick = onClick)
    ) {
        // A blank avatar falls back to the thumbnail. The header drawable shows while loading and
        // on failure. At 1.5 the height is two thirds of the width, for example 150dp wide gives
        // 100dp tall.
        AsyncImage(
            model = genre.avatar.ifBlank { genre.thumbnail },
            contentDescription = genre.name,
            placeholder = painterResource(drawable.p_header),
            error = painterResource(drawable.p_header),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f)
                .clip(RoundedCornerShape(8.dp))
        )
        // The name goes under the picture in default text colour on the white page.
        Text(
            text = genre.name,
            fontSize = 15.sp,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}
