/*
 * Turns a Bmob find query into a suspend call and passes its outcome to applyData on the fragment.
 * The listener resumes the coroutine with rows or an error, and cancelling the coroutine disposes
 * the query.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun ResFragment.searchFocusResults(query: BmobQuery<Any>) {
    try {
        val result = suspendCancellableCoroutine<List<Any>> { cont ->
            val listener = object : FindListener<Any>() {
                override fun done(list: List<Any>?, error: BmobException?) {
                    if (!cont.isActive) return
                    if (error != null) {
                        cont.resumeWithException(error)
                    } else {
                        // A null list with no error becomes an empty list, so applyData gets an
                        // empty ArrayList rather than null.
                        cont.resume(list ?: emptyList())
                    }
                }
            }
            val queryDisposable = query.findObjects(listener)
            cont.invokeOnCancellation {
                queryDisposable.dispose()
            }
        }
        applyData(ArrayList(result), null)
    } catch (error: BmobException) {
        applyData(null, error)
    }
}
