package com.telnovan.huangmei.data

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs a suspend call of the app off the main thread and runs the main looper (where the Bmob
 * stand-in delivers its callbacks) until the call is done.
 */
fun <T> awaitOnLooper(block: suspend () -> T): T {
    val call = CoroutineScope(Dispatchers.IO).async { block() }
    while (!call.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(2)
    }
    return runBlocking { call.await() }
}
