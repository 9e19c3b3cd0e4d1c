package unnamed

import androidx.core.content.ContextCompat
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.application

/** The ad-debug log: while the ad-debug switch is on, each message shows as a toast. */
object Logs {
    @JvmStatic
    fun d(message: String) {
        if (AppPreferences.get(PrefKeys.AD_DEBUG_LOG, false)) {
            val app = application
            DebugLog.write(app, message, ContextCompat.getMainExecutor(app))
        }
    }
}
