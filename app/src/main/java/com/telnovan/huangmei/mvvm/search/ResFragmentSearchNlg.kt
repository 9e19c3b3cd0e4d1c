/*
 * Fetches Knowledge records with a Bmob query, suspends until the listener fires, then hands them
 * to applyData as an ArrayList.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.mvvm.nlg.Knowledge
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun ResFragment.searchNlgResults(query: BmobQuery<Knowledge>) {
    try {
        val result = suspendCancellableCoroutine<List<Knowledge>> { cont ->
            val listener = object : FindListener<Knowledge>() {
                override fun done(list: List<Knowledge>?, error: BmobException?) {
                    // Drops callbacks that arrive after cancellation, when the coroutine is
                    // already finished.
                    if (!cont.isActive) return
                    if (error != null) {
                        cont.resumeWithException(error)
                    } else {
                        cont.resume(list ?: emptyList())
                    }
                }
            }
            val queryDisposable = query.findObjects(listener)
            // Disposing stops the query if the coroutine is cancelled before the listener fires.
            cont.invokeOnCancellation {
                queryDisposable.dispose()
            }
        }
        applyData(ArrayList(result), null)
    } catch (error: BmobException) {
        applyData(null, error)
    }
}
