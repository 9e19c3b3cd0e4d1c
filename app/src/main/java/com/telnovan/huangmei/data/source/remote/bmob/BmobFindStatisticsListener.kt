/*
 * Adapts the statistics query callback to a coroutine, resuming with the returned JSON array or
 * raising the reported Bmob error.
 */
package com.telnovan.huangmei.data.source.remote.bmob

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListener
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONArray
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * findStatistics 回调适配，结果为 JSONArray。
 */
class BmobFindStatisticsListener(
    private val continuation: CancellableContinuation<JSONArray>
) : QueryListener<JSONArray>() {

    override fun done(array: JSONArray?, e: BmobException?) {
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // A missing array is replaced by a new empty JSONArray, so callers can iterate without a
        // null check.
        continuation.resume(array ?: JSONArray())
    }
}
