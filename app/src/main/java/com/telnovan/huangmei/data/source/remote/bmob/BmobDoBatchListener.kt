/*
 * Turns the batch callback into a suspend result: the caller's continuation resumes once with the
 * batch results, or fails with the Bmob error.
 */
package com.telnovan.huangmei.data.source.remote.bmob

import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * doBatch 回调适配。
 */
class BmobDoBatchListener(
    private val continuation: CancellableContinuation<List<BatchResult>>
) : QueryListListener<BatchResult>() {

    override fun done(list: List<BatchResult>?, e: BmobException?) {
        // Returns early once the coroutine is cancelled or already resumed, so a late callback is
        // dropped.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        continuation.resume(list ?: emptyList())
    }
}
