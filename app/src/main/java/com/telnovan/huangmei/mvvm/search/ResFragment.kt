/*
 * Turns a callback-based query into a suspending call, then passes either the found objects or the
 * query's error to applyData.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResFragment {

    suspend fun searchShow(q: BmobQuery<Any>) {
        var results: ArrayList<Any>? = null
        var e: BmobException? = null
        try {
            // Suspends until done fires. An error resumes by throwing, and that is caught below as
            // BmobException.
            val res = suspendCancellableCoroutine<List<Any>> { sub ->
                val disposable = q.findObjects(
                    object : FindListener<Any>() {
                        override fun done(list: MutableList<Any>?, ex: BmobException?) {
                            if (ex != null) {
                                sub.resumeWithException(ex)
                            } else {
                                // A null list with no error becomes empty, so success always
                                // yields a non-null result.
                                sub.resume(list.orEmpty())
                            }
                        }

                    }
                )
                // Cancel the running query when the coroutine is cancelled
                sub.invokeOnCancellation {
                    disposable.dispose()
                }
            }
            results = ArrayList(res)
        } catch (ex: BmobException) {
            results = null
            e = ex
        }
        // Exactly one of results and e is non-null here. Other exceptions, such as cancellation,
        // skip this call.
        applyData(results, e)
    }
}
