/*
 * Bridges a Bmob OperaScore list query into a coroutine, resuming the caller with the rows or the
 * BmobException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.OperaScore
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 剧本列表查询的基础回调
 */
internal class ScoreListFindListener(
    private val continuation: CancellableContinuation<List<OperaScore>>
) : FindListener<OperaScore>() {
    override fun done(list: List<OperaScore>?, e: BmobException?) {
        // Does nothing if the caller was already cancelled or resumed.
        if (!continuation.isActive) return
        // A null result resumes as an empty list.
        if (e != null) continuation.resumeWithException(e)
        else continuation.resume(list.orEmpty())
    }
}
