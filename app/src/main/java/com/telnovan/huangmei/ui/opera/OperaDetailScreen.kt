/*
 * Builds the opera detail screen from composables that take state and callbacks and hold almost no
 * logic of their own. OperaDetailScreen picks one of three states: the opera once it is known, a
 * retry page after a failed load, or a spinner. It then hands the opera, the OperaViewModel and
 * the matching callbacks down to the header, titles, player, download row, lyrics preview and
 * related list. The player and download row read the view model's state values directly, so they
 * recompose when playback, progress or download state change. The avatar ImageView belongs to the
 * caller and is moved into the header, so a picture loaded into it earlier stays visible.
 */
package com.telnovan.huangmei.ui.opera

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SmallFloatingActionButton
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Opera
import unnamed.LocalSource

/**
 * The opera screen: a header with the opera's picture and avatar, its titles, the player (play /
 * pause, position, loop, next, queue), download or delete, the start of the lyrics, the
 * description, the score link and the related operas. While the opera loads a spinner shows; when
 * loading failed ([loadFailed]) a retry. The speed dial ([showFab], hidden in the review version)
 * shares the opera, opens its video or related pictures.
 */
@Composable
fun OperaDetailScreen(
    viewModel: OperaViewModel,
    opera: Opera?,
    operas: List<Opera>,
    avatarView: ImageView,
    showFab: Boolean,
    isReviewVersion: Boolean,
    loadFailed: Boolean,
    onBack: () -> Unit,
    isDownloaded: (Opera) -> Boolean,
    onDownload: () -> Unit,
    onPlayPause: () -> Unit,
    onSeek: (Float) -> Unit,
    onOpenLyrics: () -> Unit,
    onToggleLoop: () -> Unit,
    onDelete: () -> Unit,
    onOpenDesc: () -> Unit,
    onOpenScore: () -> Unit,
    onSearchPlay: () -> Unit,
    onSearchArtist: () -> Unit,
    onFabAction: (OperaFabAction) -> Unit,
    onSearchGenre: () -> Unit,
    onPlay: () -> Unit,
    onShare: () -> Unit,
    onRelatedClick: (Opera) -> Unit,
    onNext: () -> Unit,
    onShowQueue: () -> Unit,
    onRetry: () -> Unit,
    onHeaderBitmap: (Bitmap) -> Unit,
) {
    // Read once and reused by the score button, the retry button and the spinner.
    val primary = colorResource(R.color.colorPrimary)
    // A Box, so the back button and the speed dial can sit on top of whichever branch is shown.
    Box(Modifier.fillMaxSize().background(Color.White)) {
        // Order matters: a non-null opera wins over loadFailed. If loading fails again while an
        // opera is shown (opera set, loadFailed true), the page stays visible and no retry page
        // appears.
        when {
            // The whole page is one vertically scrolling column; only the related operas scroll
            // sideways, in their own LazyRow.
            opera != null -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                OperaDetailHeader(opera, avatarView, onBack, onShowQueue, onHeaderBitmap)
                OperaTitles(opera, onSearchPlay, onSearchArtist, onSearchGenre)
                OperaPlayer(viewModel, opera, onPlayPause, onPlay, onSeek, onToggleLoop, onNext)
                OperaDownloadRow(viewModel, opera, isDownloaded, onDownload, onDelete, onShare, isReviewVersion)
                OperaLyricsPreview(opera, onOpenLyrics)
                // Copied into a local so the null check below covers the value that is used. The
                // four leading spaces indent the first line, and after four lines the text ends in
                // an ellipsis; a tap opens the full description.
                val desc = opera.desc
                if (!desc.isNullOrEmpty()) {
                    Text(
                        "    " + desc.replace("\\n", "\n"),
                        modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenDesc).padding(16.dp, 8.dp),
                        color = colorResource(R.color.gray_dark),
                        fontSize = 14.sp,
                        maxLines = 4,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // The same non-empty check that openScore makes, so the button never appears for
                // an opera without a score.
                if (!opera.scoreId.isNullOrEmpty()) {
                    TextButton(onClick = onOpenScore, modifier = Modifier.padding(horizontal = 8.dp)) {
                        Text(stringResource(R.string.music_score), color = primary)
                    }
                }
                // The heading and the row are left out entirely when there are no related operas.
                if (operas.isNotEmpty()) {
                    Text(
                        stringResource(R.string.related_operas),
                        modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                    )
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Keys come from objectId so items keep their identity when the list
                        // changes; an item without an id falls back to its hash code. The item
                        // matching the shown opera's objectId gets the highlighted title.
                        items(operas, key = { it.objectId ?: it.hashCode().toString() }) { item ->
                            RelatedOperaItem(item, item.objectId == opera.objectId) { onRelatedClick(item) }
                        }
                    }
                }
                // Leaves room at the bottom, above the navigation bar, so the last content can
                // scroll clear of the speed dial.
                Spacer(Modifier.navigationBarsPadding().height(96.dp))
            }
            // Reached only while opera is null, so a failure never replaces an opera that is
            // already shown.
            loadFailed -> Column(
                Modifier.fillMaxSize().statusBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Image(painterResource(com.telnovan.huangmei.R.drawable.ic_opera_error_1), contentDescription = null)
                Text(stringResource(R.string.load_failed), modifier = Modifier.padding(12.dp), color = colorResource(R.color.gray))
                // onRetry is expected to clear the failure and load again, which brings the
                // spinner back.
                TextButton(onClick = onRetry) {
                    Icon(Icons.Filled.Refresh, contentDescription = null, tint = primary)
                    Text(stringResource(R.string.retry), color = primary)
                }
            }
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Shown while opera is null and no failure has been reported, i.e. during the
                // first load.
                CircularProgressIndicator(color = primary)
            }
        }
        // With an opera shown, the header has its own back button, so this one exists only for the
        // spinner and retry states.
        if (opera == null) {
            Image(
                painterResource(com.telnovan.huangmei.R.drawable.ic_back),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier.statusBarsPadding().clickable(onClick = onBack).padding(12.dp),
            )
        }
        // The speed dial needs an opera, because each action works on it; showFab can hide it
        // entirely.
        if (opera != null && showFab) {
            OperaSpeedDial(opera, onFabAction, Modifier.align(Alignment.BottomEnd).navigationBarsPadding().padding(16.dp))
        }
    }
}

/** The header picture (its bitmap goes to [onHeaderBitmap]), the avatar, back and queue buttons. */
@Composable
private fun OperaDetailHeader(
    opera: Opera,
    avatarView: ImageView,
    onBack: () -> Unit,
    onShowQueue: () -> Unit,
    onHeaderBitmap: (Bitmap) -> Unit,
) {
    // The fixed 280 dp height and the dark primary background fill the space until the picture
    // arrives.
    Box(Modifier.fillMaxWidth().height(280.dp).background(colorResource(R.color.colorPrimaryDark))) {
        // Falls back to the avatar when the opera has no header picture; if both are null, Glide
        // is given null.
        val headerPic = opera.headerPic ?: opera.avatar
        AndroidView(
            factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                if (view.tag != headerPic) {
                    // The tag remembers which URL was last requested, so repeated update calls
                    // with the same opera start no new Glide load. Only a changed URL, e.g. after
                    // moving to another opera, loads again.
                    view.tag = headerPic
                    // The listener is built around onHeaderBitmap before the image goes into the
                    // view.
                    Glide.with(view).load(headerPic)
                        .listener(`OperaScreenKt$OperaHeader$1$2$1$1`(onHeaderBitmap))
                        .into(view)
                }
            },
        )
        // A translucent black layer over the picture, drawn before the white back and queue icons
        // so they stay readable on light pictures.
        Box(Modifier.fillMaxSize().background(colorResource(R.color.background_22_transparent_black)))
        Row(Modifier.fillMaxWidth().statusBarsPadding(), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(com.telnovan.huangmei.R.drawable.ic_back),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier.clickable(onClick = onBack).padding(12.dp),
            )
            // Pushes the queue button to the far end of the row.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onShowQueue) {
                Icon(Icons.Filled.List, contentDescription = stringResource(R.string.play_queue), tint = Color.White)
            }
        }
        // The avatar view is the activity's, so a picture loaded before the screen shows stays.
        AndroidView(
            factory = { avatarView.also { (it.parent as? android.view.ViewGroup)?.removeView(it) } },
            modifier = Modifier.align(Alignment.BottomStart).padding(16.dp).size(96.dp).clip(RoundedCornerShape(8.dp)),
        )
    }
}

/**
 * The title, a tappable play name, then the artist and genres, each tapping through to its own
 * search callback.
 */
@Composable
private fun OperaTitles(opera: Opera, onSearchPlay: () -> Unit, onSearchArtist: () -> Unit, onSearchGenre: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp, 12.dp, 16.dp, 0.dp)) {
        Text(opera.displayTitle(), fontSize = 20.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.gray_dark))
        // A title that is the play's own name needs no "from" line.
        if (!opera.playName.isNullOrEmpty() && opera.title != opera.playName) {
            Text(
                "《" + opera.playName + "》",
                modifier = Modifier.clickable(onClick = onSearchPlay).padding(vertical = 4.dp),
                color = colorResource(R.color.colorPrimary),
                fontSize = 15.sp,
            )
        }
        // Artist and genre sit on one line, and either may be missing.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (!opera.artist.isNullOrEmpty()) {
                Text(
                    opera.artist!!,
                    modifier = Modifier.clickable(onClick = onSearchArtist).padding(vertical = 4.dp),
                    color = colorResource(R.color.gray),
                    fontSize = 14.sp,
                )
            }
            // Both genres show as "genre,genre2"; only one shows alone.
            val genre = listOfNotNull(opera.genre?.takeIf { it.isNotEmpty() }, opera.genre2?.takeIf { it.isNotEmpty() })
            if (genre.isNotEmpty()) {
                // padding(start) comes before clickable, so the 12 dp gap after the artist is not
                // part of the genre's touch area.
                Text(
                    genre.joinToString(","),
                    modifier = Modifier.padding(start = 12.dp).clickable(onClick = onSearchGenre).padding(vertical = 4.dp),
                    color = colorResource(R.color.colorAccent),
                    fontSize = 14.sp,
                )
            }
        }
    }
}

/**
 * The seek bar, elapsed and buffering texts, then the loop, play/pause and next controls.
 */
@Composable
private fun OperaPlayer(
    viewModel: OperaViewModel,
    opera: Opera,
    onPlayPause: () -> Unit,
    onPlay: () -> Unit,
    onSeek: (Float) -> Unit,
    onToggleLoop: () -> Unit,
    onNext: () -> Unit,
) {
    // isPlaying says only that something is playing; it is combined with shownIsCurrent because
    // the player may be on a different opera than the one shown.
    val playing = viewModel.isPlaying.value
    val shownIsCurrent = OperaViewModel.isOperaPlaying(opera)
    // Holds the thumb position during a drag. While it is non-null the slider shows it instead of
    // progress, so progress updates do not pull the thumb back mid-drag.
    var seeking by remember { mutableStateOf<Float?>(null) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Uses the Slider's default 0..1 range. Releasing at 0.42 calls onSeek(0.42) once and then
        // clears seeking, so progress drives the thumb again. Disabled unless this opera is the
        // one playing, so a drag never seeks another track.
        Slider(
            value = seeking ?: viewModel.progress.floatValue,
            onValueChange = { seeking = it },
            onValueChangeFinished = { seeking?.let(onSeek); seeking = null },
            enabled = shownIsCurrent,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(viewModel.timeText.value, fontSize = 12.sp, color = colorResource(R.color.gray))
            Spacer(Modifier.weight(1f))
            Text(viewModel.bufferingText.value, fontSize = 12.sp, color = colorResource(R.color.gray))
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            // The label reflects the view model's isSingleLoop value, which onToggleLoop is
            // expected to flip.
            TextButton(onClick = onToggleLoop) {
                Text(
                    stringResource(if (viewModel.isSingleLoop.value) R.string.loop_single else R.string.loop_list),
                    color = colorResource(R.color.gray_dark),
                )
            }
            // The pause icon shows only when this very opera plays. A tap on another opera's page
            // calls onPlay, which starts it, instead of pausing the current one.
            Image(
                painterResource(if (playing && shownIsCurrent) com.telnovan.huangmei.R.drawable.ic_mini_pause else com.telnovan.huangmei.R.drawable.ic_mini_play),
                contentDescription = stringResource(R.string.widget_play_pause),
                modifier = Modifier.size(56.dp).clip(CircleShape).clickable(onClick = if (shownIsCurrent) onPlayPause else onPlay).padding(8.dp),
            )
            // Goes on to the next item whatever opera is shown.
            TextButton(onClick = onNext) {
                Text(stringResource(R.string.widget_next), color = colorResource(R.color.gray_dark))
            }
        }
    }
}

/**
 * Shows "downloaded" with a delete button, a download spinner, or a download button, followed by a
 * share button that is always present.
 */
@Composable
private fun OperaDownloadRow(
    viewModel: OperaViewModel,
    opera: Opera,
    isDownloaded: (Opera) -> Boolean,
    onDownload: () -> Unit,
    onDelete: () -> Unit,
    onShare: () -> Unit,
    isReviewVersion: Boolean,
) {
    // Read so the row follows a finished download or a delete.
    val source = viewModel.playbackState.value
    // True while a download is running; the caller sets and clears it.
    val busy = viewModel.isBusy.value
    // isDownloaded may touch storage, so its result is kept and recomputed only when the playback
    // source, the busy flag or the opera change.
    val downloaded = remember(source, busy, opera) { isDownloaded(opera) }
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Counts as downloaded either when isDownloaded says so or when this opera is the one
        // playing from the local source. This case is checked before busy, so a found copy hides
        // the spinner.
        if (downloaded || (source == LocalSource && OperaViewModel.isOperaPlaying(opera))) {
            Text(stringResource(R.string.downloaded), modifier = Modifier.padding(8.dp), color = colorResource(R.color.green))
            IconButton(onClick = onDelete) {
                Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete), tint = colorResource(R.color.gray))
            }
        } else if (busy) {
            // Only reached when no local copy was found and a download is under way.
            CircularProgressIndicator(Modifier.padding(8.dp).size(20.dp), strokeWidth = 2.dp)
            Text(stringResource(R.string.downloading), color = colorResource(R.color.gray))
        } else if (!isReviewVersion) {
            TextButton(onClick = onDownload) {
                Icon(Icons.Filled.Add, contentDescription = null, tint = colorResource(R.color.colorPrimary))
                Text(stringResource(R.string.download), color = colorResource(R.color.colorPrimary))
            }
        }
        Spacer(Modifier.weight(1f))
        IconButton(onClick = onShare) {
            Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.share), tint = colorResource(R.color.gray))
        }
    }
}

/** At most 20 lines; all of them open on a tap. */
@Composable
private fun OperaLyricsPreview(opera: Opera, onOpenLyrics: () -> Unit) {
    // Split on commas, as the full lyrics screen's lines are. Null or empty lyrics render nothing
    // at all, not even the "all lyrics" link.
    val text = opera.lyricString
    if (text.isNullOrEmpty()) return
    val lines = text.split(",")
    Column(
        Modifier.fillMaxWidth().clickable(onClick = onOpenLyrics).padding(16.dp, 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the first 20 pieces show, each trimmed. For example, "a, b,c" shows three lines:
        // "a", "b" and "c".
        lines.take(20).forEach { line ->
            Text(line.trim(), fontSize = 15.sp, color = colorResource(R.color.gray_dark), modifier = Modifier.padding(vertical = 2.dp))
        }
        // The whole column is clickable, so this label and every line open the full lyrics.
        Text(stringResource(R.string.all_lyrics), modifier = Modifier.padding(top = 6.dp), color = colorResource(R.color.colorPrimary), fontSize = 13.sp)
    }
}

/**
 * A 110 dp square avatar with a title of up to two lines; isShown colours the title in the primary
 * colour.
 */
@Composable
private fun RelatedOperaItem(opera: Opera, isShown: Boolean, onClick: () -> Unit) {
    Column(Modifier.width(110.dp).clickable(onClick = onClick)) {
        // The light grey background fills the square until the image loads, or if it never does.
        AsyncImage(
            model = opera.avatar,
            contentDescription = opera.title,
            modifier = Modifier.size(110.dp).clip(RoundedCornerShape(6.dp)).background(colorResource(R.color.gray_light)),
            contentScale = ContentScale.Crop,
        )
        Text(
            opera.displayTitle(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            fontSize = 13.sp,
            color = if (isShown) colorResource(R.color.colorPrimary) else colorResource(R.color.gray_dark),
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}

/** A speed dial: the main button opens or closes the actions above it. */
@Composable
private fun OperaSpeedDial(opera: Opera, onFabAction: (OperaFabAction) -> Unit, modifier: Modifier) {
    // Kept with remember only, so the dial starts closed each time it enters the composition.
    var open by remember { mutableStateOf(false) }
    Column(modifier, horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        if (open) {
            // Actions keep their enum order. OPEN_VIDEO is left out when the opera has no
            // videoUrlWeb, and every other action is always listed.
            val actions = OperaFabAction.values().filter { it != OperaFabAction.OPEN_VIDEO || !opera.videoUrlWeb.isNullOrEmpty() }
            actions.forEach { action ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(fabLabel(action)),
                        modifier = Modifier.background(Color.White, RoundedCornerShape(4.dp)).padding(8.dp, 4.dp),
                        fontSize = 13.sp,
                    )
                    // Closes the dial first, then runs the action, so it is already folded when
                    // the action opens another screen or share sheet.
                    SmallFloatingActionButton(
                        onClick = { open = false; onFabAction(action) },
                        modifier = Modifier.padding(start = 8.dp),
                    ) {
                        // Every action uses the same share icon; only the label beside it tells
                        // them apart.
                        Icon(Icons.Filled.Share, contentDescription = stringResource(fabLabel(action)))
                    }
                }
            }
        }
        // Toggles the dial; its icon turns into a close cross while the actions are open.
        FloatingActionButton(onClick = { open = !open }, containerColor = colorResource(R.color.colorPrimary)) {
            Icon(if (open) Icons.Filled.Close else Icons.Filled.Share, contentDescription = stringResource(R.string.share), tint = Color.White)
        }
    }
}

/**
 * Maps each action to its label. The when covers every constant, so a new OperaFabAction will not
 * compile until it has a label here.
 */
private fun fabLabel(action: OperaFabAction): Int = when (action) {
    OperaFabAction.SHARE_WECHAT -> R.string.wechat
    OperaFabAction.SHARE_MOMENT -> R.string.wechat_moment
    OperaFabAction.OPEN_VIDEO -> R.string.video
    OperaFabAction.SHARE_QQ -> R.string.qq
    OperaFabAction.RELATED_IMAGE -> R.string.related_images
}
