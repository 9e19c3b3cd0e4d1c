/*
 * Forwards toasts to showToast, on the executor given or, in the two-argument form, on the
 * context's main-thread executor.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

/** Toasts; see [showToast]. */
object ToastHelper {
    @JvmStatic
    fun show(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)

    @JvmStatic
    fun show(context: Context, message: CharSequence?) = context.showToast(message, ContextCompat.getMainExecutor(context))
}
