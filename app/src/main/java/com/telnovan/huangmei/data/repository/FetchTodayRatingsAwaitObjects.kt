/*
 * Wraps a callback-based Bmob find query for CplRating records as a suspending call that returns
 * the matching list or throws the query's BmobException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.CplRating
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun awaitFindObjects(query: BmobQuery<CplRating>): List<CplRating> =
    suspendCancellableCoroutine { continuation ->
        val disposable = query.findObjects(object : FindListener<CplRating>() {
            override fun done(list: MutableList<CplRating>?, e: BmobException?) {
                // Drops a callback that arrives after cancellation, so the result never reaches a
                // coroutine that is no longer waiting.
                if (!continuation.isActive) return
                if (e != null) continuation.resumeWithException(e)
                else continuation.resume(list ?: emptyList())
            }
        })
        continuation.invokeOnCancellation { disposable.dispose() }
    }
