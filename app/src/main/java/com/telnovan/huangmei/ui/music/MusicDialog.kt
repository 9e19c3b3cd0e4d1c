package com.telnovan.huangmei.ui.music

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.couplower.qin.R
import com.telnovan.huangmei.tool.music.PlayerService
import unnamed.PlaybackQueueStore

/**
 * The play queue as a dialog: every queued opera (the current one highlighted, scrolled to), a tap
 * plays it; "clear" empties the queue; the dialog closes through [onDismiss].
 */
@Composable
fun MusicDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val queue by PlaybackQueueStore.queueFlow.collectAsState()
    val listState = rememberLazyListState()
    LaunchedEffect(Unit) {
        if (queue.index in queue.items.indices) listState.scrollToItem(queue.index)
    }
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)).padding(vertical = 8.dp)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.play_queue) + " (" + queue.items.size + ")", fontSize = 17.sp, modifier = Modifier.weight(1f))
                TextButton(onClick = { PlayerService.clearQueue(context) }) { Text(stringResource(R.string.clear)) }
            }
            if (queue.items.isEmpty()) {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.no_data), color = colorResource(R.color.gray))
                }
            } else {
                LazyColumn(Modifier.heightIn(max = 420.dp), state = listState) {
                    itemsIndexed(queue.items) { index, opera ->
                        val current = index == queue.index
                        Text(
                            opera.displayTitle() + (opera.artist?.let { " - $it" } ?: ""),
                            modifier = Modifier.fillMaxWidth().clickable { PlayerService.playQueueItem(context, index) }
                                .padding(horizontal = 16.dp, vertical = 10.dp),
                            color = if (current) colorResource(R.color.colorPrimary) else colorResource(R.color.gray_dark),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
            TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End).padding(end = 8.dp)) {
                Text(stringResource(R.string.close))
            }
        }
    }
}
