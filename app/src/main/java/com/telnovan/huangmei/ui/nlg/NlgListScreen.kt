/*
 * Shows a stack of knowledge cards from NlgListViewModel's state flow, one top card at a time,
 * with buttons for the previous cards, share and next. A card leaves when dragged past a third of
 * its width or when next is pressed, which counts as a left fling. Either way the caller gets the
 * card and direction through onCardExit, then the count still in the stack. The list of past cards
 * covers everything while showingLast is true, and its close button sets the flag back to false.
 * CardTracker is told each time a card reaches the top.
 */
package com.telnovan.huangmei.ui.nlg

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Knowledge
import com.telnovan.huangmei.ui.compose.FlingDirection
import com.telnovan.huangmei.ui.focus.CoverImage

/**
 * The knowledge cards: the top card of the stack, flung left or right (or with the buttons) to
 * see the next; the last cards seen ([showingLast]); sharing the top card.
 *
 * @param contentFrame the activity's frame for the slide hint, laid under the cards
 * @param onCardExit a card left the stack
 * @param onAboutToEmpty the number of cards left after a card left
 */
@Composable
fun NlgListScreen(
    contentFrame: FrameLayout,
    viewModel: NlgListViewModel,
    showingLast: MutableState<Boolean>,
    onShare: () -> Unit,
    onCardExit: (Knowledge, FlingDirection) -> Unit,
    onAboutToEmpty: (Int) -> Unit,
    onShowLast: () -> Unit,
    cardTracker: CardTracker,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val top = state.cards.firstOrNull()
    // Keyed on the top card, so the effect runs again only when a different card comes to the top.
    // CardTracker ignores a card it has already counted.
    LaunchedEffect(top) {
        if (top != null) cardTracker.onShown(top)
    }
    // Does nothing when the stack is empty. The count reads the view model's current value rather
    // than the state snapshot, so a removal onCardExit made before returning is already counted.
    val exit: (FlingDirection) -> Unit = { direction ->
        if (top != null) {
            onCardExit(top, direction)
            onAboutToEmpty(viewModel.uiState.value.cards.size)
        }
    }
    // Children are drawn in order: the hint frame first, then the cards and buttons over it, then
    // the history list over everything.
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The factory runs once, and the activity's frame is hosted as it is.
        AndroidView(factory = { contentFrame }, modifier = Modifier.fillMaxSize())
        Column(Modifier.fillMaxSize().statusBarsPadding().padding(16.dp)) {
            Text(stringResource(R.string.encyclopedia), color = Color.White, style = MaterialTheme.typography.titleLarge)
            // Takes the height between the title and the buttons. The checks run in order, so a
            // top card is shown even while a fetch runs, and the spinner appears only with an
            // empty stack.
            Box(Modifier.weight(1f).fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
                if (top != null) {
                    KnowledgeCard(top, onFling = exit)
                } else if (state.isLoading) {
                    CircularProgressIndicator()
                } else {
                    Text(stringResource(R.string.no_data), color = Color.White)
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TextButton(onClick = onShowLast) { Text(stringResource(R.string.nlg_previous), color = Color.White) }
                // Share and next need a top card; the previous-cards button stays enabled even
                // with an empty stack.
                TextButton(onClick = onShare, enabled = top != null) { Text(stringResource(R.string.share), color = Color.White) }
                TextButton(onClick = { exit(FlingDirection.Left) }, enabled = top != null) {
                    Text(stringResource(R.string.nlg_next), color = Color.White)
                }
            }
        }
        // The history list takes state.history as it is, so its order is whatever the view model
        // keeps.
        if (showingLast.value) {
            NlgCardList(state.history) { showingLast.value = false }
        }
    }
}

/** A card that follows a horizontal drag and is flung away past a third of its width. */
@Composable
private fun KnowledgeCard(knowledge: Knowledge, onFling: (FlingDirection) -> Unit) {
    // Keyed on the card, so each new top card starts straight, at offset 0.
    var offset by remember(knowledge) { mutableFloatStateOf(0f) }
    Card(
        shape = RoundedCornerShape(16.dp),
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // Rotation grows with the drag: an offset of 200 px tilts the card 5 degrees.
                translationX = offset
                rotationZ = offset / 40f
            }
            .pointerInput(knowledge) {
                detectHorizontalDragGestures(
                    onDragEnd = {
                        when {
                            // The width is an integer, so the threshold is width / 3 rounded down;
                            // on a 900 px card a 320 px drag to the right flings right. Shorter
                            // drags only spring back, because the offset is reset after every
                            // drag.
                            offset > size.width / 3 -> onFling(FlingDirection.Right)
                            offset < -size.width / 3 -> onFling(FlingDirection.Left)
                        }
                        offset = 0f
                    },
                    onDragCancel = { offset = 0f },
                ) { _, dragAmount -> offset += dragAmount }
            }
    ) {
        KnowledgeBody(knowledge)
    }
}

/**
 * The whole body scrolls vertically. The image and the tags appear only when they are not blank,
 * and a null title or content shows as empty text.
 */
@Composable
private fun KnowledgeBody(knowledge: Knowledge) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        if (!knowledge.image.isNullOrBlank()) {
            CoverImage(knowledge.image, Modifier.fillMaxWidth().height(200.dp))
        }
        Text(knowledge.title ?: "", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
        Text(knowledge.content ?: "", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp))
        if (!knowledge.tags.isNullOrBlank()) {
            Text(knowledge.tags ?: "", color = colorResource(R.color.gray), modifier = Modifier.padding(16.dp))
        }
    }
}

/** The cards already seen, the last one first; [onClose] hides the list. */
@Composable
fun NlgCardList(cards: List<Knowledge>, onClose: () -> Unit) {
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface).statusBarsPadding()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, stringResource(R.string.back)) }
            Text(stringResource(R.string.nlg_previous), style = MaterialTheme.typography.titleMedium)
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Past cards without an objectId use their hash code as key, and keys must be unique
            // within the list.
            items(cards, key = { it.objectId ?: it.hashCode().toString() }) { card ->
                Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                    Text(card.title ?: "", style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(12.dp))
                    // The content is cut to three lines in the list; the full text is only on the
                    // card itself.
                    Text(card.content ?: "", maxLines = 3, modifier = Modifier.padding(horizontal = 12.dp).padding(bottom = 12.dp))
                }
            }
        }
    }
}
