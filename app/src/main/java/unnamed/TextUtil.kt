package unnamed

import android.content.Context
import java.util.concurrent.Executor

object TextUtil {
    /** The parts written one after another; a null part is written as "null". */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** [prefix] followed by [value]; a null value is written as "null". */
    @JvmStatic
    fun prepend(value: Any?, prefix: String?): String = prefix + value

    /** A StringBuilder holding the parts, to be completed with [finish]. */
    @JvmStatic
    fun builder(vararg parts: Any?): StringBuilder {
        val sb = StringBuilder()
        for (part in parts) sb.append(part)
        return sb
    }

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    /** The WeChat request's transaction id: [prefix] followed by [time]. */
    @JvmStatic
    fun buildTransaction(time: Long, prefix: String?): String = prefix + time

    /** The WeChat message's extra text: [label] followed by [appName], e.g. "推荐使用" + app name. */
    @JvmStatic
    fun buildMessageExt(label: String?, appName: String?): String = label + appName

    /**
     * One step of a data-class hash: ([hash] + hash of [flag]) * [multiplier], e.g. for fields
     * a, b: (a.hashCode() * 31 + b.hashCode()) * 31.
     */
    @JvmStatic
    fun hashWithBoolean(hash: Int, multiplier: Int, flag: Boolean): Int = (hash + flag.hashCode()) * multiplier

    /** Ad debug message shown as a toast (callers check the ad-debug preference first). */
    @JvmStatic
    fun debugLog(context: Context, message: CharSequence?, executor: Executor) = context.showToast(message, executor)
}
