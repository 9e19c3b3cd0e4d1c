/*
 * Holds the row and empty-area pieces that the list, album and play screens draw with. VideoRow
 * lays out a fixed-size cover, a text column that takes the remaining width and, only in edit
 * mode, a delete icon; videoTitle supplies its title text. AreaNote fills its parent with centred
 * gray text and becomes clickable only when it is given a handler.
 */
package com.telnovan.huangmei.ui.video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.ui.focus.CoverImage

/**
 * One video row: cover, title, play count; in edit mode a remove button ([onDelete]).
 */
@Composable
internal fun VideoRow(video: HmVideo, editing: Boolean, onClick: () -> Unit, onDelete: () -> Unit = {}) {
    // clickable comes before padding, so the padded margin around the content also answers taps.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CoverImage(video.coverImage, Modifier.width(136.dp).height(80.dp))
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the texts whatever width is left after the cover, the spacer and the
        // optional delete button, so a long title is cut to two lines instead of pushing the
        // button off the row.
        Column(Modifier.weight(1f)) {
            Text(
                videoTitle(video),
                style = MaterialTheme.typography.titleSmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                video.generatePlayedCountText(),
                style = MaterialTheme.typography.bodySmall,
                color = colorResource(R.color.gray),
            )
        }
        // onDelete defaults to a no-op, so callers that never edit may leave it out.
        if (editing) {
            IconButton(onClick = onDelete) {
                Icon(Icons.Filled.Delete, stringResource(R.string.video_remove_liked))
            }
        }
    }
}

/** The title with its tune in 【】 before it when the video has one. */
internal fun videoTitle(video: HmVideo): String =
    (if (video.vTune.isNullOrBlank()) "" else "【${video.vTune}】") + (video.title ?: "")

/** A note over the whole area; tapping it does [onClick] when given. */
@Composable
internal fun AreaNote(text: String, onClick: (() -> Unit)? = null) {
    // The clickable modifier is added only when onClick is given, so a note without a handler
    // reacts to no taps.
    Box(
        Modifier.fillMaxSize().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = colorResource(R.color.gray))
    }
}
