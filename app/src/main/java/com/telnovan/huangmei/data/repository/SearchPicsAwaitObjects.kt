/*
 * Suspends the caller until a Bmob find query over HmPic finishes, then returns its results or
 * rethrows its BmobException.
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
            override fun done(list: MutableList<HmPic>?, e: BmobException?) {
                // A callback that arrives after cancellation is dropped instead of resuming the
                // continuation.
                if (!continuation.isActive) return
                if (e != null) {
                    continuation.resumeWithException(e)
                } else {
                    continuation.resume(list ?: emptyList())
                }
            }
        })
        // Disposing the returned handle lets a cancelled coroutine stop the outstanding query.
        continuation.invokeOnCancellation { disposable.dispose() }
    }
