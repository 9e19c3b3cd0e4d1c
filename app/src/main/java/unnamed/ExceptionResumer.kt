package unnamed

import android.content.Context
import java.util.concurrent.Executor

object ExceptionResumer {
    /** The parts written one after another; a null part is written as "null". */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** The parts written one after another; a null part is written as "null". */
    @JvmStatic
    fun joinStrings(vararg parts: Any?): String = parts.joinToString("")

    /** A toast; see [showToast]. */
    @JvmStatic
    fun showMessage(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)

    /** A toast; see [showToast]. */
    @JvmStatic
    fun report(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)

    /** A toast; see [showToast]. */
    @JvmStatic
    fun postToast(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)

    /** A toast; see [showToast]. */
    @JvmStatic
    fun postMessage(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)
}
