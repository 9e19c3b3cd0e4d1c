/*
 * Shows the playback queue held in PlaybackQueueStore.queueFlow as a header with the item count
 * and a clear button, followed by a scrollable list of rows. Taps on a row and on its cross send
 * the row's index to PlayerService. The queue changes that follow reach the screen through the
 * collected state, and the list recomposes from it. On first composition the list animates to the
 * current index, provided that index lies within the items.
 */
package com.telnovan.huangmei.ui.music

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.couplower.qin.R
import com.telnovan.huangmei.tool.music.PlayerService
import unnamed.PlaybackQueueStore
import unnamed.QueueState as PlaybackQueueState

/**
 * Takes the State rather than a plain value, so the index and items are read when the effect runs.
 */
private suspend fun scrollToCurrentItem(lazyListState: LazyListState, queueState: State<PlaybackQueueState>){
    // Skip when the index is outside the list, such as for an empty queue.
    if(queueState.value.index !in queueState.value.items.indices){
        return
    }
    // Suspends until the scroll animation finishes.
    lazyListState.animateScrollToItem(queueState.value.index)
}

/**
 * The play queue (the body of [MusicDialog]): a tap plays an item, the cross removes it, "clear"
 * empties the queue and closes the dialog. The current item is shown in the accent colour and
 * scrolled to.
 */
@Composable
fun PlaybackQueueSheet(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val queueState = PlaybackQueueStore.queueFlow.collectAsState()
    val listState = rememberLazyListState()
    // Keyed on Unit, so this runs once each time the sheet enters composition. A later change of
    // the current index does not scroll the list again.
    LaunchedEffect(Unit) {
        scrollToCurrentItem(listState, queueState)
    }
    // Reading the state value here makes the whole sheet recompose on every queue emission.
    val queue = queueState.value
    Column {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The title gets the live count in brackets, for example "(3)" for three items.
            Text(
                stringResource(R.string.playlist) + " (" + queue.items.size + ")",
                fontSize = 16.sp,
                modifier = Modifier.weight(1f)
            )
            // The queue is cleared before the dialog is dismissed, so both happen on a single tap.
            TextButton(onClick = {
                PlayerService.clearQueue(context)
                onDismiss()
            }) {
                Text(stringResource(R.string.playlist_clear))
            }
        }
        // With no items this hint appears above the LazyColumn, which then draws no rows.
        if (queue.items.isEmpty()) {
            Text(
                stringResource(R.string.playlist_empty),
                color = Color.Gray,
                modifier = Modifier.padding(16.dp)
            )
        }
        // Height is capped at 420dp, and longer queues scroll inside that space.
        LazyColumn(state = listState, modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp)) {
            // The index is the item's position in queue.items, and the play and remove calls
            // receive that same position. A row is drawn as current when its position equals
            // queue.index, so position 2 is highlighted when queue.index is 2.
            itemsIndexed(queue.items) { index, opera ->
                val current = index == queue.index
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { PlayerService.playQueueItem(context, index) }
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        opera.displayTitle(),
                        color = if (current) colorResource(R.color.colorAccent) else Color.Unspecified,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f)
                    )
                    // A null artist shows as empty text, so every row keeps the same layout.
                    Text(
                        opera.artist ?: "",
                        color = Color.Gray,
                        fontSize = 12.sp,
                        maxLines = 1,
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                    IconButton(onClick = { PlayerService.removeFromQueue(context, index) }) {
                        Icon(Icons.Filled.Clear, contentDescription = stringResource(R.string.delete))
                    }
                }
            }
        }
    }
}
