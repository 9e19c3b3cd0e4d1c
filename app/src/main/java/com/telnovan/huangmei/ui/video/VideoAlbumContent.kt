/*
 * Draws an album page from its arguments alone and keeps no state of its own. Below a top bar
 * whose back action closes the hosting activity sits one lazy list: the first item holds the 16:9
 * cover, the optional description and the count line, then comes one VideoRow per video and, while
 * isLoading is true, a spinner item after the last row. A row tap goes straight to
 * VideoPlayLauncher with no shared element; only the cover tap is handed back to the caller.
 */
package com.telnovan.huangmei.ui.video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.ui.focus.CoverImage
import unnamed.CommonTopBar

/**
 * A video album: its cover, title, description and number of videos, then its videos; a tap
 * opens one.
 */
@Composable
fun VideoAlbumContent(
    videos: List<HmVideo>,
    isLoading: Boolean,
    title: String,
    desc: String,
    coverImage: String,
    videoCount: Int,
    onCoverVideoClick: () -> Unit,
) {
    val context = LocalContext.current
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            // The back action finishes only when the composition's context is itself an Activity;
            // with any other context it does nothing.
            CommonTopBar(title, { (context as? android.app.Activity)?.finish() })
            LazyColumn(Modifier.fillMaxSize()) {
                item {
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        CoverImage(coverImage, Modifier.fillMaxWidth().aspectRatio(16f / 9f).clickable(onClick = onCoverVideoClick))
                        // A description made only of spaces is treated as absent.
                        if (desc.isNotBlank()) {
                            Text(desc, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
                        }
                        // The count comes from videoCount, not videos.size, so it can show a total
                        // larger than the rows loaded so far.
                        Text(
                            stringResource(R.string.video_album_count, videoCount),
                            style = MaterialTheme.typography.bodySmall,
                            color = colorResource(R.color.gray),
                            modifier = Modifier.padding(top = 4.dp),
                        )
                    }
                }
                // Each objectId must be unique in the list, since LazyColumn rejects duplicate
                // keys; a row without one is keyed by its position, e.g. "3".
                items(videos.size, key = { videos[it].objectId ?: it.toString() }) { index ->
                    val video = videos[index]
                    VideoRow(video, editing = false, onClick = { VideoPlayLauncher.open(context, video, null) })
                }
                if (isLoading) {
                    item {
                        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }
}
