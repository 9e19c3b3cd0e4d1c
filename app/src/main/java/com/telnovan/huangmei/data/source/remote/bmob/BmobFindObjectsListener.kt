/*
 * Adapts the find-objects callback so a suspended query resumes with the found objects, or throws
 * the Bmob error it reports.
 */
package com.telnovan.huangmei.data.source.remote.bmob

import cn.bmob.v3.BmobObject
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * BmobQuery.findObjects 回调适配。
 */
class BmobFindObjectsListener(
    private val continuation: CancellableContinuation<List<BmobObject>>
) : FindListener<BmobObject>() {

    override fun done(list: List<BmobObject>?, e: BmobException?) {
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // A null list with no error becomes an empty list, so callers never receive null.
        continuation.resume(list ?: emptyList())
    }
}
