package com.telnovan.huangmei.ui.nlg

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.telnovan.huangmei.data.model.Knowledge

/**
 * State of the knowledge cards.
 *
 * @param cards the stack still to see, the top card first
 * @param history the cards already flung away, the last one first
 * @param isLoading a fetch is running
 */
data class NlgListState(
    val cards: List<Knowledge> = emptyList(),
    val history: List<Knowledge> = emptyList(),
    val isLoading: Boolean = false,
)

/** Counts the cards of this visit: each card once, when it first comes to the top. */
class CardTracker {
    private val seen = HashSet<String>()

    /** Notes that [card] is on top; true the first time. */
    fun onShown(card: Knowledge): Boolean = seen.add(card.objectId ?: card.hashCode().toString())
}

/** Height of the screen in pixels. */
internal fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/** A toast that stays long. */
internal fun toastLong(context: Context, message: String) {
    ContextCompat.getMainExecutor(context).execute {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}

/**
 * The "slide to the next card" hint: [view] moves along x from [fromX] to [toX] while turning
 * to [rotation] and fading to [alpha], then comes back; it starts after [startDelay] ms, goes for
 * [duration] ms and returns in [returnDuration] ms.
 */
internal fun Context.slideTo(
    view: View, fromX: Float, toX: Float, alpha: Float, rotation: Float,
    startDelay: Int, duration: Int, returnDuration: Int,
) {
    val out = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, fromX, toX),
            ObjectAnimator.ofFloat(view, View.ROTATION, 0f, rotation),
            ObjectAnimator.ofFloat(view, View.ALPHA, 1f, alpha),
        )
        this.startDelay = startDelay.toLong()
        this.duration = duration.toLong()
    }
    val back = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, toX, fromX),
            ObjectAnimator.ofFloat(view, View.ROTATION, rotation, 0f),
            ObjectAnimator.ofFloat(view, View.ALPHA, alpha, 1f),
        )
        this.duration = returnDuration.toLong()
    }
    AnimatorSet().apply { playSequentially(out, back) }.start()
}

/** The trimmed thumbnails of the card buttons, by the id of their "_cropped" resource. */
internal val croppedThumbs = HashMap<Int, Bitmap>()

/**
 * Cuts the transparent margin off the icon [sourceId] and keeps the result under [croppedId]
 * (the packaged cropped copy is used when the icon has no margin), then runs [onDone] on the
 * main thread.
 */
internal fun cropThumb(activity: Activity, sourceId: Int, croppedId: Int, onDone: Runnable) {
    val source = BitmapFactory.decodeResource(activity.resources, sourceId)
    val cropped = source?.let { trimTransparent(it) }
        ?: BitmapFactory.decodeResource(activity.resources, croppedId)
    if (cropped != null) croppedThumbs[croppedId] = cropped
    activity.runOnUiThread(onDone)
}

private fun trimTransparent(bitmap: Bitmap): Bitmap? {
    var left = bitmap.width
    var top = bitmap.height
    var right = -1
    var bottom = -1
    for (y in 0 until bitmap.height) {
        for (x in 0 until bitmap.width) {
            if (bitmap.getPixel(x, y) ushr 24 != 0) {
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                if (y > bottom) bottom = y
            }
        }
    }
    if (right < left || bottom < top) return null
    if (left == 0 && top == 0 && right == bitmap.width - 1 && bottom == bitmap.height - 1) return null
    return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
}
