package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Opening a screen from a picture on the current one ("hero" transition). The picture's
 * snapshot and its place on screen are kept in [pendingHero] under a fresh token, and the token
 * goes with the intent as the extra [HERO_TOKEN]; the opened screen takes the snapshot (once)
 * when the token matches and morphs it onto its own header.
 */
object TransitionUtils {
    /** Intent extra holding the token of the snapshot taken for the opened screen. */
    const val HERO_TOKEN = "activity_transition_region_hero_token"

    /** Source of the tokens; the first is 1, so 0 always means "no hero". */
    @JvmField
    val nextId = AtomicLong()

    /** What the opening screen captured of its picture. */
    class HeroSnapshot(
        @JvmField val token: Long,
        /** The picture's bounds on screen. */
        @JvmField val rect: Rect,
        @JvmField val bitmap: Bitmap,
        /** An optional smaller picture inside the hero, with its bounds on screen. */
        @JvmField val thumb: Bitmap?,
        @JvmField val thumbRect: Rect?,
        /** Corner radius of the picture, in pixels. */
        @JvmField val radius: Float
    )

    /** The snapshot waiting for the screen that is being opened; that screen clears it. */
    @JvmStatic
    var pendingHero: HeroSnapshot? = null

    /** Views registered as hero sources under a key such as "hero_pic_<objectId>". */
    @JvmField
    val heroViews = ConcurrentHashMap<String, WeakReference<View>>()

    /** The view registered under [key] that can still serve as a hero, or null. */
    @JvmStatic
    fun findHero(key: String?): View? =
        key?.let { heroViews[it]?.get() }?.let { sceneTransitionOptions(it) }

    /** [view] when it can serve as the hero (attached and laid out), else null. */
    @JvmStatic
    fun sceneTransitionOptions(view: View?): View? =
        view?.takeIf { it.isAttachedToWindow && it.width > 0 && it.height > 0 }

    /** Same as [sceneTransitionOptions]. */
    @JvmStatic
    fun getOptions(view: View?): View? = sceneTransitionOptions(view)

    /** Same as [sceneTransitionOptions]. */
    @JvmStatic
    fun makeOptions(view: View?): View? = sceneTransitionOptions(view)

    /**
     * Starts [intent] from [context]. With a usable [heroView] its snapshot becomes the pending
     * hero and the token rides on the intent, and the window animation is left out so the opened
     * screen's morph is the only one. Without one the screen opens plainly.
     */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent, heroView: View?) {
        val source = sceneTransitionOptions(heroView)
        val activity = findActivity(context)
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return
        }
        if (source == null) {
            activity.startActivity(intent)
            return
        }
        val snapshot = capture(source)
        pendingHero = snapshot
        intent.putExtra(HERO_TOKEN, snapshot.token)
        activity.startActivity(intent)
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(0, 0)
    }

    /** Same as [startActivity]. */
    @JvmStatic
    fun start(context: Context, intent: Intent, heroView: View?) = startActivity(context, intent, heroView)

    /** Same as [startActivity]. */
    @JvmStatic
    fun startWithTransition(context: Context, intent: Intent, heroView: View?) = startActivity(context, intent, heroView)

    /**
     * Opens [target] (the screen of what the player holds, from PlayerControls.getPlayingTarget) from
     * [activity], as [startActivity] does; nothing when there is no target.
     */
    @JvmStatic
    fun openTarget(activity: Activity, target: Intent?, heroView: View?) {
        if (target == null) return
        startActivity(activity, target, heroView)
    }

    private fun capture(view: View): HeroSnapshot {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        val radius = if (view is ShapeableImageView) {
            view.shapeAppearanceModel.topLeftCornerSize.getCornerSize(RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()))
        } else {
            0f
        }
        return HeroSnapshot(nextId.incrementAndGet(), rect, bitmap, null, null, radius)
    }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * The opened screen's side of the hero transition: when [activity] was started with the token
     * of the pending hero, that snapshot is taken (once) and shown in [target], so the screen's
     * header starts as the picture that was tapped, and [onShown] runs. Returns whether that
     * happened; the screen then loads its own pictures into [target] without a fade.
     */
    @JvmStatic
    fun useExitTransition(activity: Activity, target: ImageView, onShown: (() -> Unit)?): Boolean {
        val token = activity.intent?.getLongExtra(HERO_TOKEN, 0L) ?: 0L
        if (token == 0L) return false
        val hero = pendingHero?.takeIf { it.token == token } ?: return false
        pendingHero = null
        if (hero.bitmap.isRecycled) return false
        target.setImageBitmap(hero.bitmap)
        onShown?.invoke()
        return true
    }
}
