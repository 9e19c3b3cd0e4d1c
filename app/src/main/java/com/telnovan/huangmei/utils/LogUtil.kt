package com.telnovan.huangmei.utils

import unnamed.debugLog

/** The old screens' log calls, written to the app's log (debugLog). */
object LogUtil {
    fun debug(message: String) = debugLog(message)

    fun logMessage(message: String) = debugLog(message)

    fun logWithTag(tag: String, message: String) = debugLog(message, tag)
}
