/*
 * Bridges a Bmob FindListener callback to a suspended coroutine, resuming it with the found
 * objects or by throwing the BmobException the query reported.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobObject
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AwaitFindObjectsListener(private val continuation: CancellableContinuation<List<BmobObject>>) :
    FindListener<BmobObject>() {
    override fun done(list: MutableList<BmobObject>?, e: BmobException?) {
        // Results arriving after completion or cancellation are dropped
        if (!continuation.isActive) return

        if (e != null) {
            continuation.resumeWithException(e)
        } else {
            // A null list with no error resumes with an empty list, so the caller never receives
            // null.
            continuation.resume(list ?: emptyList())
        }
    }

}
