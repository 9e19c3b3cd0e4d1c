package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** Easing curves of the app's card animations. */
object Easings {
    /** The fold-expand card's opening and closing: Material's standard curve. */
    val foldExpand: Easing = FastOutSlowInEasing
}
