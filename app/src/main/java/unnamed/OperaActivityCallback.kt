package unnamed

import android.graphics.Bitmap
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.opera.OperaActivity
import com.telnovan.huangmei.ui.opera.OperaFabAction

/**
 * The opera screen's one-argument callbacks; id picks the callback:
 * 0 a related opera was tapped, 1 the header picture arrived (kept as the share thumbnail),
 * 2 seek to a fraction of the track, 3 a speed-dial action.
 */
class OperaActivityCallback(private val activity: OperaActivity, private val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> activity.onRelatedClick(p1 as Opera)
            1 -> activity.headerBitmap = p1 as Bitmap
            2 -> activity.seekTo(p1 as Float)
            else -> activity.onFabAction(p1 as OperaFabAction)
        }
    }
}
