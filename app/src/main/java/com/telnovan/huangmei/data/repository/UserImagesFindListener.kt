package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the waiting coroutine when the [FindListener.done] callback is triggered.
 *
 * @param continuation The [CancellableContinuation] to be resumed with the query result.
 */
internal class UserImagesFindListener(
    private val continuation: CancellableContinuation<List<HmPic>>,
) : FindListener<HmPic>() {
    /**
     * Bmob delivers either a list or an error here. Resuming a continuation twice throws
     * IllegalStateException, so every path must resume at most once.
     */
    override fun done(list: List<HmPic>?, e: BmobException?) {
        // If the coroutine is no longer active, do nothing.
        if (!continuation.isActive) return

        // If an exception occurred, resume with the exception.
        if (e != null) {
            continuation.resumeWithException(e)
            // This return is required, or the code would fall through and resume a second time.
            return
        }

        // Resume with the list of HmPic objects. Handle null as an empty list.
        continuation.resume(list ?: emptyList())
    }
}
