package unnamed

import android.content.Context
import java.util.concurrent.Executor

object StringConcat {
    /** A toast; see [showToast]. */
    @JvmStatic
    fun showMessage(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)

    /** The parts written one after another; a null part is written as "null". */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
