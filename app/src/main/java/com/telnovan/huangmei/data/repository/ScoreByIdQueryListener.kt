/*
 * Resumes a coroutine waiting on a Bmob OperaScore lookup by objectId with the single object or
 * the query's error.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListener
import com.telnovan.huangmei.data.model.OperaScore
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 戏本按 objectId 查询的回调
 */
internal class ScoreByIdQueryListener(
    private val continuation: CancellableContinuation<OperaScore?>
) : QueryListener<OperaScore>() {
    override fun done(obj: OperaScore?, e: BmobException?) {
        // A callback arriving after cancellation is dropped.
        if (!continuation.isActive) return
        // Unlike the list listeners, a null object passes through unchanged.
        if (e != null) continuation.resumeWithException(e)
        else continuation.resume(obj)
    }
}
