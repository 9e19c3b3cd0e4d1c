/*
 * Adapts the single-object lookup callback to a coroutine that resumes with the object or throws
 * the Bmob error.
 */
package com.telnovan.huangmei.data.source.remote.bmob

import cn.bmob.v3.BmobObject
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * BmobQuery.getObject 回调适配。
 */
class BmobGetObjectListener(
    private val continuation: CancellableContinuation<BmobObject?>
) : QueryListener<BmobObject>() {

    override fun done(obj: BmobObject?, e: BmobException?) {
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // Unlike the list adapters, no default is substituted here: a null object with no error
        // resumes the caller with null.
        continuation.resume(obj)
    }
}
