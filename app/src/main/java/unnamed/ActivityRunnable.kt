package unnamed

import android.net.Uri
import com.telnovan.huangmei.ui.acc.AccActivity

/**
 * Work posted to an activity's UI thread; id picks it: 0 an accompaniment download finished with
 * [value] (the saved file's uri, or null when it failed).
 */
class ActivityRunnable(private val activity: Any, private val id: Int, private val value: Any?) : Runnable {
    override fun run() {
        (activity as AccActivity).onDownloadResult(value as Uri?)
    }
}
