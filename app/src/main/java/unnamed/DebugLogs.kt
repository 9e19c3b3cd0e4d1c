@file:JvmName("DebugLogs")

package unnamed

import android.util.Log

/**
 * Writes [value] to the log under [tag] (the app's tag when null) at [priority], DEBUG unless
 * told otherwise.
 */
@JvmOverloads
fun debugLog(value: Any?, tag: String? = null, priority: Int = Log.DEBUG) {
    Log.println(priority, tag ?: "huangmei", value.toString())
}
