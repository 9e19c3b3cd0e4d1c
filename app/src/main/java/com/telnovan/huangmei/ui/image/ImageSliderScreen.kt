/*
 * Shows a swipeable stack of pictures under a title bar, with the top picture's description and
 * two round buttons below it. A fling can start in two ways: a drag that ends past a quarter of
 * the width, or a non-null direction in swipeState.flingDirection, which CardStack picks up in a
 * LaunchedEffect and resets to null afterwards. Both paths go through one exit routine, which
 * animates a shared offset, reports the card and snaps the offset back to zero. The stack never
 * removes a card itself: the caller has to drop the reported picture from pics, or the same
 * picture reappears at the centre.
 */
package com.telnovan.huangmei.ui.image

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.couplower.qin.R
import unnamed.titleBar
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.ui.compose.FlingDirection
import kotlinx.coroutines.launch
import unnamed.FlingState

/** Cards left after an exit at or below which the screen is told to load more. */
private const val MIN_STACK = 3

/** How many cards of the stack are drawn at once. */
private const val VISIBLE_CARDS = 3

/**
 * The "tinder" screen: a stack of pictures, the top one flung left (dislike) or right (like) by a
 * drag or by the two buttons, which set [swipeState]. [onCardExit] gets each card that leaves;
 * [onPageChanged] gets the number of cards left once it is [MIN_STACK] or fewer.
 */
@Composable
fun ImageSliderScreen(
    pics: List<HmPic>,
    swipeState: FlingState,
    descExpanded: Boolean,
    onBack: () -> Unit,
    onDislike: () -> Unit,
    onLike: () -> Unit,
    onCardExit: (HmPic, FlingDirection) -> Unit,
    onPageChanged: (Int) -> Unit,
    onToggleDesc: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .statusBarsPadding(),
    ) {
        titleBar(stringResource(R.string.image), onBack) {}
        // weight(1f) gives the stack all the height left after the title, the description and the
        // buttons, so an expanded description makes the cards shorter.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // With no pictures only a hint is shown and CardStack is not composed, so a direction
            // set in swipeState stays set and is acted on once pictures arrive.
            if (pics.isEmpty()) {
                Text(
                    text = stringResource(R.string.slide_to_next),
                    color = Color.Gray,
                    modifier = Modifier.align(Alignment.Center),
                )
            } else {
                CardStack(pics, swipeState, onCardExit, onPageChanged)
            }
        }
        // The description follows the first picture in pics, which is the top card, so it changes
        // as soon as the caller drops an exited card.
        val top = pics.firstOrNull()
        val desc = top?.description
        if (!desc.isNullOrBlank()) {
            // The caller owns descExpanded: tapping only calls onToggleDesc, and the text stays at
            // two lines with an ellipsis until the caller flips the flag.
            Text(
                text = desc,
                color = Color.White,
                fontSize = 14.sp,
                maxLines = if (descExpanded) Int.MAX_VALUE else 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onToggleDesc)
                    .padding(horizontal = 20.dp, vertical = 6.dp),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 36.dp, top = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // These buttons do not move the card themselves; the card moves only through a drag or
            // through swipeState.flingDirection.
            RoundButton(R.drawable.heart_off, onDislike)
            RoundButton(R.drawable.heart_on, onLike)
        }
    }
}

@Composable
private fun RoundButton(icon: Int, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(64.dp)
            .clip(CircleShape)
            .background(Color.White)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
    }
}

/**
 * Draws up to VISIBLE_CARDS pictures and owns the top card's horizontal offset, which the drag
 * handler, the fling effect and exit all share.
 */
@Composable
private fun CardStack(
    pics: List<HmPic>,
    swipeState: FlingState,
    onCardExit: (HmPic, FlingDirection) -> Unit,
    onPageChanged: (Int) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The width in pixels sets the fling target, the drag threshold and the tilt, so all three
        // scale with the box.
        val widthPx = with(LocalDensity.current) { maxWidth.toPx() }
        // The offset is not keyed on the picture, so exit has to snap it back to 0 before the next
        // card becomes the top one.
        val offsetX = remember { Animatable(0f) }
        val scope = rememberCoroutineScope()
        // exiting stops a second fling from starting, e.g. a button request that arrives while a
        // dragged card is still flying out.
        var exiting by remember { mutableStateOf(false) }
        // exit runs from long-lived coroutines and the drag handler, so it reads the latest list
        // and callbacks through these holders rather than the ones captured when it was launched.
        val currentPics by rememberUpdatedState(pics)
        val currentOnCardExit by rememberUpdatedState(onCardExit)
        val currentOnPageChanged by rememberUpdatedState(onPageChanged)

        // Flies the top card out to one side, then reports it and puts the offset back for the
        // next card. A second request while one runs is dropped.
        suspend fun exit(direction: FlingDirection) {
            // An empty stack just returns. The top card is captured before the animation, so the
            // card that gets reported is the one that flew out even if pics changes meanwhile.
            val top = currentPics.firstOrNull() ?: return
            if (exiting) return
            exiting = true
            try {
                // Twice the width puts the card fully off screen even when tilted; at 1080 px wide
                // the target is 2160 or -2160.
                val target = if (direction == FlingDirection.Right) widthPx * 2 else -widthPx * 2
                offsetX.animateTo(target, tween(300))
                // left counts the cards after this one goes: with 4 pictures it is 3, which equals
                // MIN_STACK, so onPageChanged(3) follows.
                val left = currentPics.size - 1
                currentOnCardExit(top, direction)
                // exiting is still true while the offset snaps back, so no new request can start
                // from an offset that is still off screen.
                offsetX.snapTo(0f)
                exiting = false
                if (left <= MIN_STACK) {
                    currentOnPageChanged(left)
                }
            } finally {
                // The flag is also cleared when the animation is cancelled, for instance when the
                // effect restarts with a new direction or a drag snaps the offset.
                exiting = false
            }
        }

        // Reading the value here makes this composable recompose when it changes, and the effect
        // below restarts for each new direction, cancelling the run in progress.
        val requested = swipeState.flingDirection.value
        LaunchedEffect(requested) {
            if (requested != null) {
                try {
                    exit(requested)
                } finally {
                    // The request is cleared only if it is still the one just handled, so a newer
                    // direction set meanwhile survives; resetting to null lets the same direction
                    // be requested again.
                    if (swipeState.flingDirection.value == requested) {
                        swipeState.flingDirection.value = null
                    }
                }
            }
        }

        // take keeps at most VISIBLE_CARDS, and fewer when pics is shorter.
        val shown = pics.take(VISIBLE_CARDS)
        // Drawn from the back, so the top card comes last and lies above the others.
        for (index in shown.indices.reversed()) {
            val pic = shown[index]
            // Index 0 is the top card, the only one that follows the offset and takes drags.
            val isTop = index == 0
            val cardModifier = if (isTop) {
                Modifier
                    .graphicsLayer {
                        translationX = offsetX.value
                        // The tilt grows with the offset: a drag of half the width turns the card
                        // 6 degrees, and the fling target of twice the width turns it 24.
                        rotationZ = offsetX.value / widthPx * 12f
                    }
                    .pointerInput(pic.objectId ?: pic.url) {
                        detectDragGestures(
                            onDragEnd = {
                                scope.launch {
                                    // A drag past a quarter of the width flings the card out,
                                    // a shorter one lets it spring back.
                                    when {
                                        // At 1080 px wide the threshold is 270 px: a drag ending
                                        // at 300 px flings right, while one ending at -200 px
                                        // springs back.
                                        offsetX.value > widthPx / 4 -> exit(FlingDirection.Right)
                                        offsetX.value < -widthPx / 4 -> exit(FlingDirection.Left)
                                        else -> offsetX.animateTo(0f, tween(200))
                                    }
                                }
                            },
                            onDragCancel = { scope.launch { offsetX.animateTo(0f, tween(200)) } },
                        ) { change, dragAmount ->
                            change.consume()
                            // Each drag event moves the card by its horizontal delta only;
                            // vertical movement is ignored.
                            scope.launch { offsetX.snapTo(offsetX.value + dragAmount.x) }
                        }
                    }
            } else {
                // Cards behind the top one sit a little lower and smaller.
                Modifier.graphicsLayer {
                    // Index 1 is drawn at 96% size and 24 px lower, index 2 at 92% and 48 px
                    // lower.
                    val step = index.toFloat()
                    scaleX = 1f - 0.04f * step
                    scaleY = 1f - 0.04f * step
                    translationY = 24f * step
                }
            }
            // Each card fills the box, and the layers change only how it is drawn, not its layout.
            // While loading, or if loading fails, the default drawable shows on dark grey.
            AsyncImage(
                model = pic.url,
                contentDescription = pic.description,
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.ic_default),
                error = painterResource(R.drawable.ic_default),
                modifier = Modifier
                    .fillMaxSize()
                    .then(cardModifier)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.DarkGray),
            )
        }
    }
}
