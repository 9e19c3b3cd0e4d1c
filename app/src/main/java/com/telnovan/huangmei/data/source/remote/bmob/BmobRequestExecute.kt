/*
 * Adapts a callback-based BmobRequest to a coroutine launched in GlobalScope: the request's result
 * resumes the suspended coroutine and is then passed to the callback, and cancelling that
 * coroutine cancels the request.
 */
package com.telnovan.huangmei.data.source.remote.bmob

import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

fun <I, O> BmobRequest<I, O>.execute(callback: BmobCallback<O>) {
    val request = this
    GlobalScope.launch {
        // Waits for the request's result, then hands it to the callback
        val result = suspendCancellableCoroutine<BmobResult<O>> { continuation ->
            continuation.invokeOnCancellation {
                request.cancel()
            }

            request.enqueue { continuation.resume(it) }
        }
        callback.onResult(result)
    }
}
