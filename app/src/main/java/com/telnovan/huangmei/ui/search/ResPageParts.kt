package com.telnovan.huangmei.ui.search

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import unnamed.UiState
import unnamed.invokeScoped

// Pieces of the search results page (ResPageKt.java) that Java can't write itself: modifiers
// with inline-class parameters, Text, the result list, the load-more effect.

/**
 * What a tap on the page's background does; a host screen may provide it (for example to hide
 * its keyboard). Nothing by default.
 */
val LocalResPageTap = staticCompositionLocalOf<() -> Unit> { {} }

@Composable
fun resPageBackground(modifier: Modifier, @ColorRes color: Int): Modifier = modifier.background(colorResource(color))

fun resPageTap(modifier: Modifier, onTap: () -> Unit): Modifier =
    modifier.pointerInput(onTap) { detectTapGestures { onTap() } }

fun resPageClickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

fun resPageSize(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** A line of the page's notes (error, empty) in 14sp. */
@Composable
fun ResPageLabel(text: String, @ColorRes color: Int) {
    Text(text, color = colorResource(color), fontSize = 14.sp)
}

/**
 * Asks for more once the first page has come in and paging has not ended: [effect] runs again
 * whenever the item count or the end flag changes.
 */
@Composable
fun LoadMoreEffect(state: Any, noMore: Boolean, count: Int, effect: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(state, noMore, count) {
        if (!noMore && count > 0) effect()
    }
}

/**
 * The results themselves: a two-column staggered grid for pictures ([scrollState] a
 * LazyStaggeredGridState), a list for the rest. A tap opens an item, a long press previews it.
 */
@OptIn(ExperimentalFoundationApi::class)
fun resultListContent(
    scrollState: Any,
    state: State<*>,
    resType: String,
    context: Context,
): (BoxScope, Composer, Int) -> Unit {
    // ResPage wraps this in its own composable lambda, whose call checks that the block is a plain
    // three-argument function; a composable lambda reports two to that check, so it is called inside.
    val content: @Composable BoxScope.() -> Unit = { resultList(scrollState, state, resType, context) }
    return { scope, composer, changed -> invokeScoped(content, scope, composer, changed) }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun resultList(scrollState: Any, state: State<*>, resType: String, context: Context) {
    val items = (state.value as UiState).items.filterNotNull()
    if (scrollState is LazyStaggeredGridState) {
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            state = scrollState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(5.dp),
        ) {
            items(items, key = { ResPageKt.transitionKey(it) }) { item ->
                ResultItem(item, resType, state, context)
            }
        }
    } else {
        LazyColumn(state = scrollState as LazyListState, modifier = Modifier.fillMaxSize()) {
            items(items, key = { ResPageKt.transitionKey(it) }) { item ->
                ResultItem(item, resType, state, context)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ResultItem(item: Any, resType: String, state: State<*>, context: Context) {
    androidx.compose.foundation.layout.Box(
        Modifier.combinedClickable(
            onClick = { ResPageKt.openItem(context, state, item) },
            onLongClick = { ResPageKt.openPreview(context, resType, item) },
        )
    ) {
        ResPageKt.renderItem(item, resType, currentComposer, 0)
    }
}
