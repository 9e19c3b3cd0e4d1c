package unnamed

import android.content.Context
import java.util.concurrent.Executor

/** Toasts; see [showToast]. */
object Toaster {
    @JvmStatic
    fun show(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)

    /** A data or load error told to the user. */
    @JvmStatic
    fun warning(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)
}
