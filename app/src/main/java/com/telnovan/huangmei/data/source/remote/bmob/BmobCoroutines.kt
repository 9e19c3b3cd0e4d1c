package com.telnovan.huangmei.data.source.remote.bmob

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Reified so the listener is generated with the concrete result type at each call site.
suspend inline fun <reified T> BmobQuery<T>.awaitFindObjects(): List<T> = suspendCancellableCoroutine { continuation ->
    val disposable = findObjects(object : FindListener<T>() {
        override fun done(list: MutableList<T>?, e: BmobException?) {
            // The listener can still fire after the coroutine is cancelled; in that case the
            // result is dropped instead of being resumed.
            if (!continuation.isActive) return

            if (e != null) {
                continuation.resumeWithException(e)
            } else {
                // A null list without an error counts as no results, so callers never get null.
                continuation.resume(list ?: emptyList())
            }
        }
    })

    // Cancelling the awaiting coroutine disposes the handle that findObjects returned.
    continuation.invokeOnCancellation {
        disposable.dispose()
    }
}
