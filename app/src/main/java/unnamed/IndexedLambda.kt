package unnamed

import android.content.Context
import android.widget.FrameLayout
import com.couplower.qin.R

/**
 * Small one-argument functions, by [kind]: 10 writes a preference entry as "key: value" (the
 * preferences debug screen); 23 makes the ad test screen's banner container (the frame
 * BaseAdActivity.showBanner looks up by id). (Case 28, the initializer of the Java copy of
 * FocusSpecialViewModel, is left out with that copy.)
 */
class IndexedLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        10 -> (arg as Map.Entry<*, *>).let { "${it.key}: ${it.value}" }
        else -> FrameLayout(arg as Context).apply { id = R.id.bannerContainer }
    }
}
