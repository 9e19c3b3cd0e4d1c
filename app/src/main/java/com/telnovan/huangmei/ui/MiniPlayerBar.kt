/*
 * Draws the compact now-playing strip from a MiniPlayerState: cover, title and three buttons in a
 * row, with a thin progress line below. It holds no state of its own. Each control only calls the
 * lambda the caller passes, so playback, skipping, closing and navigation are all decided outside.
 * The bar changes only when a new info or visible value arrives.
 */
package com.telnovan.huangmei.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.couplower.qin.R
import unnamed.MiniPlayerState

/**
 * The mini player on Home: cover, title, play/pause, next and close, with the progress under them.
 * A tap anywhere else opens the playing item's screen. Nothing is drawn without [info] or when not
 * [visible].
 */
@Composable
fun MiniPlayerBar(
    info: MiniPlayerState?,
    visible: Boolean,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    onClose: () -> Unit,
    onOpenTarget: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning before any layout emits nothing, so the bar takes no space in its parent.
    if (info == null || !visible) return
    // clip comes before background so the fill follows the rounded corners. clickable covers the
    // whole bar, but the icon buttons have their own click handlers and take taps on themselves
    // instead of opening the target.
    Column(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.widget_background))
            .clickable(onClick = onOpenTarget)
    ) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(40.dp).clip(RoundedCornerShape(4.dp))) {
                // Without a cover (or while it loads, or when it fails) a plain colour stands in.
                val placeholder = ColorPainter(colorResource(R.color.colorPrimary))
                // ifBlank turns an empty or whitespace avatar into a null model, which Coil
                // answers with the fallback painter without attempting a load.
                AsyncImage(
                    model = info.avatar.ifBlank { null },
                    contentDescription = null,
                    placeholder = placeholder,
                    error = placeholder,
                    fallback = placeholder,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(40.dp)
                )
            }
            // weight(1f) gives the title all the width the fixed-size buttons leave, so a long
            // title is cut to one line with an ellipsis rather than pushing the buttons off.
            Text(
                info.title,
                color = Color.White,
                fontSize = 15.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f).padding(horizontal = 10.dp)
            )
            IconButton(onClick = onPlayPause) {
                // The icon only mirrors info.isPlaying; the same onPlayPause fires in either
                // state.
                Image(
                    painterResource(if (info.isPlaying) R.drawable.ic_mini_pause else R.drawable.ic_mini_play),
                    contentDescription = stringResource(R.string.widget_play_pause),
                    modifier = Modifier.size(24.dp)
                )
            }
            IconButton(onClick = onNext) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = stringResource(R.string.widget_next), tint = Color.White)
            }
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = Color.White)
            }
        }
        // progress is read as a percentage, so 37 becomes 0.37 and fills a little over a third of
        // the line; the lambda form lets the indicator read the value when it draws.
        LinearProgressIndicator(
            progress = { info.progress / 100f },
            modifier = Modifier.fillMaxWidth().height(2.dp)
        )
    }
}
