package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.view.PixelCopy
import android.view.View

/** The parts of a view that a hero transition grows from (AppHelper.openOrganization). */
object ViewBounds {
    /** The view's own area, in its own coordinates. */
    @JvmStatic
    fun bounds(view: View): RectF = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())
}

/**
 * Finishes AppHelper.openOrganization's hero transition once the window pixels under the tapped
 * card are copied into [grab] (window area [wl], [wt], [wr], [wb]): the card's part (as-is rect)
 * becomes the hero picture and the clip part, when there is one, its thumbnail; the snapshot goes
 * to TransitionUtils.pendingHero and the organization screen opens with its token. A failed copy
 * opens the screen plainly.
 */
class PixelCopyListener(
    private val context: Context,
    private val intent: Intent,
    private val view: View,
    private val grab: Bitmap,
    private val wl: Int, private val wt: Int, private val wr: Int, private val wb: Int,
    private val asLeft: Int, private val minLeft: Int, private val asTop: Int, private val minTop: Int,
    private val asRight: Int, private val asBottom: Int,
    private val dp40: Float,
    private val hasClip: Boolean,
    private val clipLeft: Int, private val clipTop: Int, private val clipRight: Int, private val clipBottom: Int,
    private val dp12: Float,
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        val activity = context as Activity
        if (copyResult != PixelCopy.SUCCESS || activity.isFinishing) {
            activity.startActivity(intent)
            return
        }
        // Places inside the grabbed bitmap, whose origin is (minLeft, minTop) of the view.
        val hero = Bitmap.createBitmap(grab, asLeft - minLeft, asTop - minTop, asRight - asLeft, asBottom - asTop)
        val heroRect = Rect(wl + asLeft - minLeft, wt + asTop - minTop, wl + asRight - minLeft, wt + asBottom - minTop)
        var thumb: Bitmap? = null
        var thumbRect: Rect? = null
        // A clip shorter than 40dp is too small to be worth a separate thumbnail.
        if (hasClip && clipBottom - clipTop >= dp40.toInt() / 4) {
            thumb = Bitmap.createBitmap(grab, clipLeft - minLeft, clipTop - minTop, clipRight - clipLeft, clipBottom - clipTop)
            thumbRect = Rect(wl + clipLeft - minLeft, wt + clipTop - minTop, wl + clipRight - minLeft, wt + clipBottom - minTop)
        }
        val snapshot = TransitionUtils.HeroSnapshot(
            TransitionUtils.nextId.incrementAndGet(), heroRect, hero, thumb, thumbRect, dp12
        )
        TransitionUtils.pendingHero = snapshot
        intent.putExtra(TransitionUtils.HERO_TOKEN, snapshot.token)
        activity.startActivity(intent)
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(0, 0)
    }
}
