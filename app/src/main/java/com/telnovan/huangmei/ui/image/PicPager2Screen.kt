/*
 * Draws a full-screen picture pager as a composable that is almost stateless. Every shown value
 * comes in as a parameter and every action goes out through a callback. Only the edit and delete
 * dialog flags and the text being edited are kept locally. The pager starts at index, and each
 * change of the current page re-runs notifyPageSelected. Image results for the current page are
 * reported through onPageImageLoaded, while showHeroImage alone decides whether the hero view is
 * drawn above the pager. When showTopbar is set, the title bar and a bottom info panel are drawn
 * over both. InfoText draws the panel's text rows and DrawableIcon draws the download icon.
 */
@file:JvmName("PicPagerScreen")

package com.telnovan.huangmei.ui.image

import android.widget.ImageView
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImage
import com.couplower.qin.R
import unnamed.titleBar
import com.telnovan.huangmei.data.model.HmPic

/**
 * Does not suspend. It is a suspend function only so it can run inside the LaunchedEffect that is
 * keyed on the current page.
 */
private suspend fun notifyPageSelected(
    onPageSelected: (Int) -> Unit,
    pagerState: PagerState,
) {
    // Reports the page that is current at call time, not any later swipe.
    onPageSelected(pagerState.currentPage)
}

/**
 * The picture pager: one picture a page, the hero snapshot above it until the page's picture is
 * in, and (while [showTopbar]) a top bar with back, position, share and save, and a bottom panel
 * with the like switch, description, uploader, artist, role, show address and the uploader's or
 * admin's edit and delete.
 */
@Composable
fun content(
    pics: List<HmPic>,
    index: Int,
    heroView: ImageView,
    showHeroImage: Boolean,
    showTopbar: Boolean,
    topbarCanShare: Boolean,
    likes: String,
    intro: String,
    showIntro: Boolean,
    showUploader: Boolean,
    uploader: String,
    artist: String,
    showArtist: Boolean,
    characterInfo: String,
    showCharacterInfo: Boolean,
    showAddress: Boolean,
    address: String,
    showCharacter: Boolean,
    characterLabel: String,
    characterText: String,
    showFacePixelized: Boolean,
    downloadLabel: Int,
    downloadIcon: Int,
    canEdit: Boolean,
    canDelete: Boolean,
    isLiked: Boolean,
    onPageSelected: (Int) -> Unit,
    onLikeChange: (Boolean) -> Unit,
    onBack: () -> Unit,
    onToggleTopbar: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onOpenArtist: () -> Unit,
    onOpenCharacter: () -> Unit,
    onCopyAddress: () -> Unit,
    onOpenUploader: () -> Unit,
    onDelete: () -> Unit,
    onToggleIntro: () -> Unit,
    onPageImageLoaded: () -> Unit,
    onEditDescription: (String) -> Unit,
) {
    // initialPage is used only when the state is first created, so a later index argument does not
    // move the pager. The page count lambda reads pics.size, so a longer or shorter list changes
    // how many pages exist.
    val pagerState = rememberPagerState(initialPage = index) { pics.size }
    // Runs once on first composition, reporting index, and again after every page change. For
    // example, with index 3, swiping forward reports 3 and then 4.
    LaunchedEffect(pagerState.currentPage) {
        notifyPageSelected(onPageSelected, pagerState)
    }
    // The dialogs these flags open are drawn outside the Box, so a dialog stays up even if the top
    // bar is hidden while it is open.
    var editing by remember { mutableStateOf(false) }
    var confirmingDelete by remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // page always lies in 0 until pics.size, so pics[page] is in range while the list matches
        // the page count.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val pic = pics[page]
            // Both success and failure report only when this page is current, so a page composed
            // while not current, such as a neighbour seen mid-swipe, does not report. There is no
            // placeholder, so the black background shows until the image is in. A tap anywhere
            // toggles the bars.
            AsyncImage(
                model = pic.url,
                contentDescription = pic.description,
                contentScale = ContentScale.Fit,
                error = painterResource(R.drawable.ic_default),
                onSuccess = { if (page == pagerState.currentPage) onPageImageLoaded() },
                onError = { if (page == pagerState.currentPage) onPageImageLoaded() },
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = onToggleTopbar),
            )
        }
        // Drawn after the pager, so the caller's hero view covers the paged image while this flag
        // is set.
        if (showHeroImage) {
            AndroidView(factory = { heroView }, modifier = Modifier.fillMaxSize())
        }
        if (showTopbar) {
            // The position is 1-based. For example, currentPage 2 of 10 pictures shows "3/10". The
            // bar uses a translucent black so the picture stays visible behind it.
            titleBar("${pagerState.currentPage + 1}/${pics.size}", onBack, backgroundColor = Color(0x88000000).value.toLong()) {
                // The share action is left out entirely unless topbarCanShare is set.
                if (topbarCanShare) {
                    Text(
                        text = stringResource(R.string.share),
                        color = Color.White,
                        modifier = Modifier.clickable(onClick = onShare).padding(horizontal = 10.dp),
                    )
                }
                // The icon and label are both resource ids from the caller, so the same row can
                // show whatever the caller passes for its save action.
                Row(
                    modifier = Modifier.clickable(onClick = onDownload).padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Goes through DrawableIcon instead of painterResource, so a shape drawable
                    // can be used here as well.
                    DrawableIcon(downloadIcon, Modifier.size(20.dp))
                    Text(
                        text = stringResource(downloadLabel),
                        color = Color.White,
                        modifier = Modifier.padding(start = 4.dp),
                    )
                }
            }
            // Aligned to the bottom of the Box and padded for the navigation bar, so its rows sit
            // above the system buttons.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color(0x88000000))
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A tap only reports the opposite of isLiked. The heart changes only when the
                    // caller passes a new isLiked.
                    Image(
                        painter = painterResource(if (isLiked) R.drawable.heart_on else R.drawable.heart_off),
                        contentDescription = null,
                        modifier = Modifier
                            .size(26.dp)
                            .clickable { onLikeChange(!isLiked) },
                    )
                    Text(text = likes, color = Color.White, modifier = Modifier.padding(start = 6.dp))
                    // Takes the spare width so that edit and delete sit at the right end of the
                    // row.
                    Spacer(modifier = Modifier.weight(1f))
                    // Edit and delete each only open a dialog here. The callbacks run after the
                    // user confirms.
                    if (canEdit) {
                        TextButton(onClick = { editing = true }) { Text("编辑", color = Color.White) }
                    }
                    if (canDelete) {
                        TextButton(onClick = { confirmingDelete = true }) { Text("删除", color = Color.White) }
                    }
                }
                // Blank descriptions take no space. While showIntro is false, the text is cut to
                // two lines with an ellipsis, and a tap asks the caller to flip showIntro.
                if (intro.isNotBlank()) {
                    Text(
                        text = intro,
                        color = Color.White,
                        fontSize = 14.sp,
                        maxLines = if (showIntro) Int.MAX_VALUE else 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.clickable(onClick = onToggleIntro).padding(vertical = 4.dp),
                    )
                }
                // Uploader, the fixed label and artist share one row, 12 dp apart, each shown only
                // if its flag is set.
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (showUploader) {
                        InfoText(uploader, onOpenUploader)
                    }
                    if (showFacePixelized) {
                        // A null click handler makes this row plain text.
                        InfoText("匿名", null)
                    }
                    if (showArtist) {
                        InfoText(artist, onOpenArtist)
                    }
                }
                if (showCharacterInfo) {
                    InfoText(characterInfo, null)
                }
                if (showCharacter) {
                    // For example, a label "A" and a text "B" show "A: B", and a tap calls
                    // onOpenCharacter.
                    InfoText("$characterLabel: $characterText", onOpenCharacter)
                }
                // A tap on the address reports onCopyAddress. Any copying happens in the caller.
                if (showAddress) {
                    InfoText(address, onCopyAddress)
                }
            }
        }
    }

    // The text state lives inside this branch, so it is discarded when the dialog closes and
    // starts again from intro each time the dialog opens. Confirm closes the dialog and hands over
    // the edited text, while cancel or dismiss drops the edit.
    if (editing) {
        var text by remember { mutableStateOf(intro) }
        AlertDialog(
            onDismissRequest = { editing = false },
            confirmButton = {
                TextButton(onClick = {
                    editing = false
                    onEditDescription(text)
                }) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { editing = false }) { Text(stringResource(R.string.cancel)) }
            },
            text = { OutlinedTextField(value = text, onValueChange = { text = it }) },
        )
    }
    // onDelete runs only from the confirm button. Dismissing or cancelling just closes the dialog.
    if (confirmingDelete) {
        AlertDialog(
            onDismissRequest = { confirmingDelete = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmingDelete = false
                    onDelete()
                }) { Text(stringResource(R.string.confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmingDelete = false }) { Text(stringResource(R.string.cancel)) }
            },
            text = { Text("删除这张图片？") },
        )
    }
}

/**
 * Rows with no handler are not clickable. All rows share the same light grey, 13 sp style.
 */
@Composable
private fun InfoText(text: String, onClick: (() -> Unit)?) {
    Text(
        text = text,
        color = Color(0xFFE0E0E0),
        fontSize = 13.sp,
        modifier = (if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 2.dp),
    )
}

/** Any drawable resource (also shapes, which painterResource cannot draw) as an icon. */
@Composable
private fun DrawableIcon(resId: Int, modifier: Modifier) {
    // Read outside remember, because remember's block is not a composable context.
    val context = LocalContext.current
    // Cached per resId, so the drawable is turned into a bitmap again only when the resource
    // changes.
    val bitmap = remember(resId) {
        ContextCompat.getDrawable(context, resId)?.toBitmap()?.asImageBitmap()
    }
    // A resource that resolves to no drawable draws nothing and takes no space.
    if (bitmap != null) {
        Image(bitmap = bitmap, contentDescription = null, modifier = modifier)
    }
}
