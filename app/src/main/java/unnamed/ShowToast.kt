@file:JvmName("ShowToast")

package unnamed

import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

/**
 * Shows [message] as a long toast. The toast is posted through [executor], the context's main
 * executor unless told otherwise, so this may be called from any thread.
 */
fun Context.showToast(message: CharSequence?, executor: Executor = ContextCompat.getMainExecutor(this)) {
    executor.execute(ToastRunnable(this, message, Toast.LENGTH_LONG))
}

/** The same toast, with the executor first; a null executor posts on the main thread. */
fun Context.showToast(executor: Executor?, message: CharSequence?) {
    showToast(message, executor ?: ContextCompat.getMainExecutor(this))
}
