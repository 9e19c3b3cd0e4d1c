/*
 * Lays out a face pattern's detail page from the values the FacePatternActivity holds, reading
 * each through .value while composing. The picture is the activity's own ImageView, hosted through
 * AndroidView, and the WeChat share buttons take their bitmap from that same view. Taps on related
 * patterns, operas and pictures, and long presses on pictures, go to four FacePatternClickHandler
 * instances remembered per activity. The page is one vertically scrolling column, so its lists are
 * laid out eagerly or horizontally. Two small private composables draw the section titles and the
 * share buttons.
 */
package com.telnovan.huangmei.ui.fp

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.couplower.qin.R
import unnamed.titleBar
import com.telnovan.huangmei.wxapi.WXShareCenter
import unnamed.FacePatternClickHandler

/**
 * A face pattern's page: the turning face pattern picture, its role and play, the description,
 * WeChat sharing when WeChat is there, then the related face patterns, the operas of the play and
 * the pictures of the role. The background takes the colour the picture's palette gave.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FacePatternComposeScreen(activity: FacePatternActivity, wechatInstalled: Boolean) {
    // An Int in selectedItem is read as a packed ARGB colour. Any other value, null included,
    // falls back to the primary colour, so the page still has a background before a colour is set.
    val background = (activity.selectedItem.value as? Int)?.let { Color(it) } ?: colorResource(R.color.colorPrimary)
    // Each handler is remembered with the activity as key, so recomposition reuses the same
    // instance and a new activity gets new ones. The second argument is passed through as it
    // stands.
    val openPattern = remember(activity) { FacePatternClickHandler(activity, 0) }
    val openOpera = remember(activity) { FacePatternClickHandler(activity, 1) }
    val openPic = remember(activity) { FacePatternClickHandler(activity, 2) }
    val handlePic = remember(activity) { FacePatternClickHandler(activity, 3) }

    // verticalScroll makes the whole page one scroll, so sections below it cannot be vertical lazy
    // lists with unbounded height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .verticalScroll(rememberScrollState()),
    ) {
        // The bar's title is the role name, and its back action finishes the activity; the
        // trailing block is left empty.
        titleBar(activity.character.value, { activity.finish() }) {}
        // The factory returns the activity's existing view instead of creating one. The activity
        // keeps control of what it shows, and shareFacePattern later reads the drawable it
        // currently holds.
        AndroidView(
            factory = { activity.ivFpImg },
            modifier = Modifier
                .fillMaxWidth()
                .height(320.dp)
                .padding(16.dp),
        )
        Text(
            text = activity.character.value,
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        // The play line is left out entirely when the name is empty, instead of leaving an empty
        // gap.
        if (activity.playName.value.isNotEmpty()) {
            Text(
                text = activity.playName.value,
                color = Color.White,
                fontSize = 15.sp,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 4.dp),
            )
        }
        // Visibility follows the hasDesc flag rather than the text. A null desc inside that branch
        // shows as an empty string.
        if (activity.hasDesc.value) {
            Text(
                text = activity.pattern?.desc.orEmpty(),
                color = Color.White,
                fontSize = 14.sp,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        // Without WeChat the whole share row is skipped, so neither button can be tapped.
        if (wechatInstalled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // false sends the picture to a friend's chat; the second button passes true for
                // Moments.
                ShareButton(R.drawable.ic_wechat_share, stringResource(R.string.wechat)) {
                    shareFacePattern(activity, false)
                }
                ShareButton(R.drawable.ic_wechat_moment_share_2, stringResource(R.string.wechat_moment)) {
                    shareFacePattern(activity, true)
                }
            }
        }
        // The list is read once into a local, so the empty check and the row below use the same
        // snapshot.
        val related = activity.related.value
        if (related.isNotEmpty()) {
            SectionTitle(stringResource(R.string.facepattern_all))
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each cell is 96dp wide and the whole cell is the click target, handing the
                // tapped pattern to the first handler.
                items(related) { fp ->
                    Column(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .width(96.dp)
                            .clickable { openPattern.invoke(fp) },
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A blank thumbnail falls back to the full image. A failed load shows
                        // ic_default, cropped into the rounded 96dp square.
                        AsyncImage(
                            model = fp.thumbnail.ifBlank { fp.image },
                            contentDescription = fp.character,
                            contentScale = ContentScale.Crop,
                            error = painterResource(R.drawable.ic_default),
                            modifier = Modifier
                                .size(96.dp)
                                .clip(RoundedCornerShape(8.dp)),
                        )
                        Text(text = fp.character.orEmpty(), color = Color.White, fontSize = 13.sp)
                    }
                }
            }
        }
        val operas = activity.operas.value
        if (operas.isNotEmpty()) {
            SectionTitle(stringResource(R.string.opera))
            // A plain forEach composes every opera row at once, which the scrolling column needs.
            // Each whole row is the click target.
            operas.forEach { opera ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { openOpera.invoke(opera) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AsyncImage(
                        model = opera.avatar,
                        contentDescription = opera.title,
                        contentScale = ContentScale.Crop,
                        error = painterResource(R.drawable.ic_default),
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(6.dp)),
                    )
                    Column(modifier = Modifier.padding(start = 12.dp)) {
                        Text(text = opera.title.orEmpty(), color = Color.White, fontSize = 15.sp)
                        // The artist line is a light grey, set apart from the white title above
                        // it.
                        Text(text = opera.artist.orEmpty(), color = Color(0xFFE0E0E0), fontSize = 12.sp)
                    }
                }
            }
        }
        // Pictures come in pairs per row, with the same 5dp padding on both sides and between
        // cells.
        val pics = activity.pics.value
        if (pics.isNotEmpty()) {
            SectionTitle(stringResource(R.string.image))
            // displayHeight is treated as pixels and turned into dp with the current density. For
            // example, 600 at a density of 3 gives 200.dp.
            val density = LocalDensity.current
            // Two columns; each picture takes the height the view model worked out for it.
            pics.chunked(2).forEach { row ->
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 5.dp)) {
                    // Each picture gets weight 1f, so a full row splits the width in two. A tap
                    // opens the picture; a long press goes to the fourth handler.
                    row.forEach { pic ->
                        AsyncImage(
                            model = pic.url,
                            contentDescription = pic.description,
                            contentScale = ContentScale.Crop,
                            error = painterResource(R.drawable.ic_default),
                            modifier = Modifier
                                .weight(1f)
                                .padding(5.dp)
                                .height(with(density) { pic.displayHeight.toDp() })
                                .clip(RoundedCornerShape(6.dp))
                                .combinedClickable(
                                    onClick = { openPic.invoke(pic) },
                                    onLongClick = { handlePic.invoke(pic) },
                                ),
                        )
                    }
                    // With an odd count the last chunk holds one picture. For example, five
                    // pictures give rows of 2, 2 and 1. The spacer takes the empty half, so the
                    // lone picture keeps half width instead of stretching across the row.
                    if (row.size == 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
        // Leaves room under the last section at the scroll's end.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/** Sends the face pattern picture as shown to a WeChat friend, or to Moments. */
private fun shareFacePattern(activity: FacePatternActivity, moment: Boolean) {
    // The share only works when the view holds a BitmapDrawable. Any other drawable, or none,
    // returns without sharing and without any message.
    val bitmap: Bitmap = (activity.ivFpImg.drawable as? BitmapDrawable)?.bitmap ?: return
    // The bitmap is the one the view displays, not a newly loaded copy; moment picks friend or
    // Moments.
    WXShareCenter.Companion.getInstance(activity).shareBitmap(bitmap, moment)
}

/**
 * A bold white title with 16dp start and top padding, used above the related, opera and picture
 * sections.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
    )
}

/**
 * icon is a drawable resource id. The label serves as both the image's content description and the
 * caption, and the whole column is clickable.
 */
@Composable
private fun ShareButton(icon: Int, label: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(icon), contentDescription = label, modifier = Modifier.size(36.dp))
        Text(text = label, color = Color.White, fontSize = 12.sp)
    }
}
