package unnamed

import android.content.Context
import java.util.concurrent.Executor

object TextBuilder {
    /** A toast; see [showToast]. */
    @JvmStatic
    fun showToast(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)

    /** A toast; see [showToast]. */
    @JvmStatic
    fun showMessage(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)

    /** A toast; see [showToast]. */
    @JvmStatic
    fun show(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)

    /** A toast; see [showToast]. */
    @JvmStatic
    fun postNotice(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)

    /** Appends [value] and [suffix] to [builder] and returns the text; a null value is written as "null". */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    /** The parts written one after another; a null part is written as "null". */
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")

    /** The parts written one after another; a null part is written as "null". */
    @JvmStatic
    fun build(vararg parts: Any?): String = parts.joinToString("")
}
