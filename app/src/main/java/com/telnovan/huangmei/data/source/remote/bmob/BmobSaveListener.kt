/*
 * Resumes a suspended save call with the string the save callback reports, or throws the Bmob
 * error instead.
 */
package com.telnovan.huangmei.data.source.remote.bmob

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bmob 的 Save 回调 Callback → suspend 适配。
 */
class BmobSaveListener(
    private val continuation: CancellableContinuation<String>
) : SaveListener<String>() {

    override fun done(s: String?, e: BmobException?) {
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // A null result is replaced rather than resuming with null, which the non-null String type
        // of the continuation forbids.
        continuation.resume(s ?: "")
    }
}
