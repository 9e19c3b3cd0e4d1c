package com.telnovan.huangmei.ui.show

import androidx.compose.foundation.lazy.b
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.telnovan.huangmei.data.model.HmShow

@Composable
private fun ScrollRoutineRow(
    routineScrollTick: Int,
    routineRowState: b,
) {
    LaunchedEffect(routineScrollTick) {
        // Only positive ticks act, so a tick of 0 never triggers.
        if (routineScrollTick > 0) {
            routineRowState.f(0)
        }
    }
}

@Composable
private fun ScrollMainList(
    mainListScrollTick: Int,
    listState: b,
) {
    LaunchedEffect(mainListScrollTick) {
        if (mainListScrollTick > 0) {
            listState.j(0)
        }
    }
}

@Composable
private fun TrackLoadMore(
    listState: b,
    shows: List<HmShow>,
    hasMore: Boolean,
    onLoadMore: () -> Unit,
) {
    LaunchedEffect(listState, hasMore, shows) {
        val lastVisibleIndex =
            androidx.compose.runtime.h.c {
                lastVisibleItemIndex(listState)
            }

        lastVisibleIndex.collect { lastVisible ->
            val totalItems = shows.size
            // Triggers within the last two items: with 20 shows, at index 18 or 19. An empty list
            // or -1 never triggers.
            val isFromBottom = totalItems > 0 && lastVisible >= totalItems - 2
            if (hasMore && isFromBottom) {
                onLoadMore()
            }
        }
    }
}

@Composable
private fun TrackToolbarHidden(
    listState: b,
    onToolbarHiddenChanged: (Boolean) -> Unit,
) {
    LaunchedEffect(listState) {
        var previousKey = -1L
        androidx.compose.runtime.h
            .c { scrollPositionKey(listState) }
            .collect { key ->
                if (previousKey >= 0) {
                    onToolbarHiddenChanged(key > previousKey)
                }
                previousKey = key
            }
    }
}

// Combines the first visible item index and its scroll offset into one comparable key
private fun scrollPositionKey(listState: b): Long =
    listState.e.b.g().toLong() * 100000L + listState.e.c.g().toLong()

private fun lastVisibleItemIndex(listState: b): Int = listState.h().l.lastOrNull()?.a ?: -1
