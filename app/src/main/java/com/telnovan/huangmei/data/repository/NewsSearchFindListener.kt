/*
 * Delivers Bmob HmNews search results to a suspended coroutine, or throws the BmobException inside
 * it.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmNews
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 新闻搜索查询的回调
 */
internal class NewsSearchFindListener(
    private val continuation: CancellableContinuation<List<HmNews>>
) : FindListener<HmNews>() {
    override fun done(list: List<HmNews>?, e: BmobException?) {
        // Skips resuming once the caller is cancelled or done.
        if (!continuation.isActive) return
        // A null list becomes empty, so callers need no null check.
        if (e != null) continuation.resumeWithException(e)
        else continuation.resume(list.orEmpty())
    }
}
