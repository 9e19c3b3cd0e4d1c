/*
 * Resumes a cancellable coroutine from a Bmob query callback typed to FocusNews, with the list on
 * success or the thrown BmobException on failure.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.entity.FocusNews
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FocusNewsFindListener(private val continuation: CancellableContinuation<List<FocusNews>>) : FindListener<FocusNews>() {
    override fun done(list: MutableList<FocusNews>?, e: BmobException?) {
        // A continuation that is no longer active is left alone.
        if (!continuation.isActive) return

        if (e != null) {
            continuation.resumeWithException(e)
        } else {
            // A null list becomes an empty one.
            continuation.resume(list ?: emptyList())
        }
    }
}
