/*
 * Turns a Bmob find query on HmPic into a suspending function: the listener's done callback
 * completes the coroutine, and cancelling the coroutine disposes the pending request.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmPic
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun awaitFindObjects(query: BmobQuery<HmPic>): List<HmPic> =
    suspendCancellableCoroutine { continuation ->
        val disposable = query.findObjects(object : FindListener<HmPic>() {
            override fun done(list: List<HmPic>?, e: BmobException?) {
                if (!continuation.isActive) return
                if (e != null) {
                    continuation.resumeWithException(e)
                } else {
                    // A null list with no error becomes an empty list, so callers never get null.
                    continuation.resume(list ?: emptyList())
                }
            }
        })
        // Registered after findObjects returns, so the disposable already exists when cancellation
        // runs.
        continuation.invokeOnCancellation { disposable.dispose() }
    }
