/*
 * Suspends on a Bmob HmShow query until its listener reports, then passes the outcome to
 * applyData: rows wrapped in an ArrayList on success, or the BmobException on failure.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmShow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun ResFragment.searchShowResults(query: BmobQuery<HmShow>) {
    try {
        val result = suspendCancellableCoroutine<List<HmShow>> { cont ->
            val listener = object : FindListener<HmShow>() {
                override fun done(list: List<HmShow>?, error: BmobException?) {
                    if (!cont.isActive) return
                    if (error != null) {
                        cont.resumeWithException(error)
                    } else {
                        // Null with no error is read as zero rows.
                        cont.resume(list ?: emptyList())
                    }
                }
            }
            val queryDisposable = query.findObjects(listener)
            // If the coroutine is cancelled while waiting, the query is disposed so its listener
            // no longer matters.
            cont.invokeOnCancellation {
                queryDisposable.dispose()
            }
        }
        applyData(ArrayList(result), null)
    } catch (error: BmobException) {
        applyData(null, error)
    }
}
