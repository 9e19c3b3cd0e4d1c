/*
 * One Java-callable forwarder that passes context, message and executor unchanged to showToast.
 */
package unnamed

import android.content.Context
import java.util.concurrent.Executor

/** Toasts; see [showToast]. */
object ToastUtil {
    @JvmStatic
    fun show(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)
}
