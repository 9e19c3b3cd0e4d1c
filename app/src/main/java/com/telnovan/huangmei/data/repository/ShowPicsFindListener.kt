/*
 * Serves findShowPics, which passes its suspended continuation in; done resumes it with the
 * returned rows, or with the Bmob error so the caller's await throws.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the waiting coroutine when the [FindListener.done] callback is triggered.
 */
internal class ShowPicsFindListener(
    private val continuation: CancellableContinuation<List<HmPic>>,
) : FindListener<HmPic>() {
    override fun done(list: List<HmPic>?, e: BmobException?) {
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // A null list without an error resumes as an empty list, so callers never receive null.
        continuation.resume(list ?: emptyList())
    }
}
