/*
 * Compose UI for the artist screens: a title bar, a filter chip, a helper that opens a text
 * screen, the artist detail screen and the flower rating board. ArtistListScreen takes almost
 * everything it shows from fields of the given ArtistActivity: name, VIP and share flags, genres,
 * role, troupe, honours, introduction, tabs and loading flag. It also hosts the activity's own
 * picture view. User actions go back out through the callbacks it is given; only the back arrow
 * finishes the activity itself. ArtistRatingScreen builds on AppTopBar and opens an artist's
 * details through ArtistDetailLauncher when a row is tapped.
 */
package com.telnovan.huangmei.ui.artist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.couplower.qin.R
import com.telnovan.huangmei.R.drawable
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.ui.common.TextDisplayActivity
import unnamed.ArtistDetailLauncher
import unnamed.ResTabPager

/** The colours of the artist screens; the list screen hands its current value down. */
val LocalColors = staticCompositionLocalOf<ColorScheme> { lightColorScheme() }

/** Title bar of the artist list: navigation icon, title and an optional action icon. */
@Composable
fun AppTopBar(
    title: String,
    @DrawableRes navigationIcon: Int,
    @DrawableRes actionIcon: Int?,
    onAction: (() -> Unit)?,
    onNavigation: () -> Unit
) {
    // The bar has a fixed height of 56dp, and the title's weight(1f) takes all width the icons
    // leave, so the action icon always sits at the right end.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {
        // clickable comes before padding, so the tap area covers the padding: 24 + 2 × 16 = 56dp
        // square, while only a 24dp icon is drawn.
        Image(
            painter = painterResource(navigationIcon),
            contentDescription = stringResource(R.string.back),
            modifier = Modifier
                .clickable(onClick = onNavigation)
                .padding(16.dp)
                .size(24.dp)
        )
        Text(
            text = title,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f)
        )
        // With no action icon, nothing is drawn and no space is kept. With an icon but a null
        // onAction, a tap does nothing because of the safe call.
        if (actionIcon != null) {
            Image(
                painter = painterResource(actionIcon),
                contentDescription = null,
                modifier = Modifier
                    .clickable { onAction?.invoke() }
                    .padding(16.dp)
                    .size(24.dp)
            )
        }
    }
}

/** A filter chip of the artist list. */
@Composable
fun CategorySelector(title: String, isSelected: Boolean, onClick: () -> Unit) {
    val primary = colorResource(R.color.colorPrimary)
    // Selected chips show white text on the primary colour; others show dark grey on light grey.
    // clip comes before background so the fill is rounded, and the outer vertical padding lies
    // outside the clickable area.
    Text(
        text = title,
        fontSize = 14.sp,
        color = if (isSelected) Color.White else Color.DarkGray,
        modifier = Modifier
            .padding(vertical = 6.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(if (isSelected) primary else Color(0xFFF0F0F0))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp)
    )
}

/** Shows an artist's honours ([text]) on the text screen. */
fun Context.openSpecial(text: String) {
    // The text travels as an intent extra under the key "text_content".
    startActivity(Intent(this, TextDisplayActivity::class.java).putExtra("text_content", text))
}

/**
 * The artist screen: header picture with name and badges, the artist's genres, troupe, roles and
 * honours, the flower button with the rating count, the introduction and the result tabs.
 */
@Composable
fun ArtistListScreen(
    activity: ArtistActivity,
    onGenreClicked: (String) -> Unit,
    onOrgClicked: () -> Unit,
    onSpecialClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onRatingClicked: () -> Unit
) {
    val primary = colorResource(R.color.colorPrimary)
    // The outer Box lets the loading spinner further down be drawn centred over the whole column.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(Modifier.fillMaxSize()) {
            // The 220dp header layers three things in the Box: the picture, the back arrow on top
            // of it, and the name strip along the bottom.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(220.dp)
            ) {
                // A View can have only one parent, and adding one that still has a parent throws
                // IllegalStateException. So the factory first detaches ivArtist from any parent it
                // already has, then hands it to Compose.
                AndroidView(
                    factory = {
                        activity.ivArtist.also { view -> (view.parent as? ViewGroup)?.removeView(view) }
                    },
                    modifier = Modifier.fillMaxSize()
                )
                // statusBarsPadding keeps the arrow below the status bar. This button finishes the
                // activity directly instead of going through a callback.
                Image(
                    painter = painterResource(drawable.ic_back),
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier
                        .statusBarsPadding()
                        .clickable { activity.finish() }
                        .padding(12.dp)
                        .size(24.dp)
                )
                // The strip sits at the bottom of the picture on a semi-transparent black fill, so
                // the white name stays readable over any image.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .background(Color(0x66000000))
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Text(
                        text = activity.nameState.value,
                        color = Color.White,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                    if (activity.vipState.value) {
                        Text(
                            text = "VIP",
                            color = Color(0xFFFFC107),
                            fontSize = 12.sp,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                    // The weighted spacer pushes the share icon to the far right of the strip.
                    Spacer(Modifier.weight(1f))
                    if (activity.shareEnabledState.value) {
                        Image(
                            painter = painterResource(drawable.ic_wechat_share),
                            contentDescription = stringResource(R.string.share),
                            modifier = Modifier
                                .clickable(onClick = onShareClicked)
                                .padding(4.dp)
                                .size(28.dp)
                        )
                    }
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // The first genre chip appears only when the genre is not blank. A tap passes that
                // genre's text to onGenreClicked.
                val genre = activity.genreState.value
                if (genre.isNotBlank()) {
                    CategorySelector(genre, true) { onGenreClicked(genre) }
                }
                // The second genre chip depends only on multiGenreState, not on whether its text
                // is blank.
                if (activity.multiGenreState.value) {
                    val second = activity.secondGenreState.value
                    CategorySelector(second, true) { onGenreClicked(second) }
                }
                if (activity.roleState.value.isNotBlank()) {
                    Text(activity.roleState.value, fontSize = 14.sp, color = Color.DarkGray)
                }
                // This spacer pushes the flower button to the right end of the row.
                Spacer(Modifier.weight(1f))
                // Tapping the flower pill calls onRatingClicked. clip comes before background and
                // clickable, so both the fill and the ripple are rounded.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(primary)
                        .clickable(onClick = onRatingClicked)
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                ) {
                    Image(
                        painter = painterResource(drawable.ic_flower),
                        contentDescription = "献花",
                        modifier = Modifier.size(18.dp)
                    )
                    // The rating count is shown exactly as the activity's string holds it, with no
                    // formatting here.
                    Text(
                        text = activity.ratingCountState.value,
                        color = Color.White,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
            // Copying the value into a local lets Kotlin smart-cast it to non-null inside the if,
            // which a property read would not allow.
            val orgName = activity.orgNameState.value
            if (orgName != null) {
                Text(
                    text = orgName,
                    color = primary,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .clickable(onClick = onOrgClicked)
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                )
            }
            // The honours take one line with an ellipsis. A tap calls onSpecialClicked.
            if (activity.specialState.value.isNotBlank()) {
                Text(
                    text = activity.specialState.value,
                    fontSize = 13.sp,
                    color = Color.Gray,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .clickable(onClick = onSpecialClicked)
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                )
            }
            // expanded is remembered inside this branch, so it resets to collapsed whenever the
            // introduction leaves and re-enters the composition. Each tap toggles between 3 lines
            // and no limit.
            if (activity.hasDescState.value) {
                var expanded by remember { mutableStateOf(false) }
                Text(
                    text = activity.descText.value,
                    fontSize = 14.sp,
                    color = Color.DarkGray,
                    maxLines = if (expanded) Int.MAX_VALUE else 3,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .clickable { expanded = !expanded }
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                )
            }
            // weight(1f) gives the tab pager whatever height is left in the column below the
            // header, genre row, troupe, honours and introduction.
            ResTabPager(
                tabs = activity.tabsState.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }
        // Because it comes after the Column inside the Box, the spinner is drawn on top of the
        // content while loading is true.
        if (activity.loadingState.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/** The rating board: the artists with the most flowers, best first. */
@Composable
fun ArtistRatingScreen(artists: List<Artist>) {
    // This context is used both to finish the screen and to start an artist's detail page.
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        // No action icon or action is passed. The back arrow finishes the context only when it is
        // an Activity; otherwise the tap does nothing.
        AppTopBar(stringResource(R.string.top_artist), drawable.ic_back_day, null, null) {
            (context as? Activity)?.finish()
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // itemsIndexed counts from zero, so each row's rank is index + 1.
            itemsIndexed(artists) { index, artist ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { ArtistDetailLauncher.start(context, artist) }
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // The first three ranks use the primary colour and the rest are grey: index 2
                    // shows "3" in primary, index 3 shows "4" in grey. The fixed 36dp width keeps
                    // the avatars aligned.
                    Text(
                        text = (index + 1).toString(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = if (index < 3) colorResource(R.color.colorPrimary) else Color.Gray,
                        modifier = Modifier.width(36.dp)
                    )
                    // Coil loads the avatar, showing ic_default while it loads and if it fails.
                    // The image is cropped to fill a 48dp circle.
                    AsyncImage(
                        model = artist.avatar,
                        contentDescription = artist.name,
                        placeholder = painterResource(drawable.ic_default),
                        error = painterResource(drawable.ic_default),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                    )
                    // The name's weight(1f) keeps the flower icon and count at the right edge
                    // whatever the name's length.
                    Text(
                        text = artist.name,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .weight(1f)
                    )
                    Image(
                        painter = painterResource(drawable.ic_flower),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                    Text(
                        text = artist.ratingCount.toString(),
                        fontSize = 14.sp,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
        }
    }
}
