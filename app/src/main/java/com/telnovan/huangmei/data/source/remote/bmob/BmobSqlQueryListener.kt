/*
 * Adapts the SQL query callback to a coroutine, resuming with the query result of Bmob objects or
 * throwing the reported Bmob error.
 */
package com.telnovan.huangmei.data.source.remote.bmob

import cn.bmob.v3.BmobObject
import cn.bmob.v3.datatype.BmobQueryResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SQLQueryListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * BmobQuery.doSQLQuery 回调适配。
 */
class BmobSqlQueryListener(
    private val continuation: CancellableContinuation<BmobQueryResult<BmobObject>>
) : SQLQueryListener<BmobObject>() {

    override fun done(result: BmobQueryResult<BmobObject>?, e: BmobException?) {
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // If the callback gives neither result nor error, a freshly built BmobQueryResult is
        // returned instead of null.
        continuation.resume(result ?: BmobQueryResult())
    }
}
