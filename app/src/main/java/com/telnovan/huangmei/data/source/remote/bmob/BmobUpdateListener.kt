/*
 * Adapts the update callback, which reports only an error, to a coroutine: it resumes with Unit on
 * success and throws the Bmob error otherwise.
 */
package com.telnovan.huangmei.data.source.remote.bmob

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bmob 的 Update 回调适配；成功时以 Unit 恢复。
 */
class BmobUpdateListener(
    private val continuation: CancellableContinuation<Unit>
) : UpdateListener() {

    override fun done(e: BmobException?) {
        // Drops callbacks arriving after cancellation.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        continuation.resume(Unit)
    }
}
