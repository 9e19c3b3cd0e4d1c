package unnamed

import android.content.Context
import java.util.concurrent.Executor

/**
 * Ad debug messages. Callers check the ad-debug preference first; the message is then shown as
 * a toast.
 */
object DebugLog {
    @JvmStatic
    fun write(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)

    /** The ad-debug log, shown only while the ad-debug switch is on (see Logs.d). */
    @JvmStatic
    fun log(message: String) = Logs.d(message)
}
