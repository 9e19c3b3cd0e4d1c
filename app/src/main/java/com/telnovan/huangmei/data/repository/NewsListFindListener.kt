/*
 * Turns a Bmob HmNews list query callback into a coroutine result for a suspended caller.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmNews
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 新闻列表查询的基础回调
 */
internal class NewsListFindListener(
    private val continuation: CancellableContinuation<List<HmNews>>
) : FindListener<HmNews>() {
    override fun done(list: List<HmNews>?, e: BmobException?) {
        // Ignores callbacks that arrive after the coroutine was cancelled or already resumed.
        if (!continuation.isActive) return
        // A null list without an error resumes as an empty list.
        if (e != null) continuation.resumeWithException(e)
        else continuation.resume(list.orEmpty())
    }
}
