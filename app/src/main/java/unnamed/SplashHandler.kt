package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.telnovan.huangmei.ui.SplashActivity

/** The splash screen's timer: its delayed message moves the splash on to home. */
class SplashHandler(private val owner: Any, looper: Looper, private val kind: Int) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (kind == 8) (owner as SplashActivity).directToHome(null)
    }
}
