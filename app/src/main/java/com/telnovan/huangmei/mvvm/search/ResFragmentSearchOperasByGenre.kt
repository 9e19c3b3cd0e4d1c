/*
 * Awaits a caller-built Opera query from Bmob and reports it to applyData: success passes (list,
 * null) and failure passes (null, error), so exactly one argument is non-null.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.entity.Opera
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun ResFragment.searchOperasByGenreResults(query: BmobQuery<Opera>) {
    try {
        val result = suspendCancellableCoroutine<List<Opera>> { cont ->
            val listener = object : FindListener<Opera>() {
                override fun done(list: List<Opera>?, error: BmobException?) {
                    if (!cont.isActive) return
                    if (error != null) {
                        cont.resumeWithException(error)
                    } else {
                        // Missing rows without an error count as an empty result.
                        cont.resume(list ?: emptyList())
                    }
                }
            }
            // findObjects starts the request and returns a handle, kept so it can be disposed when
            // the coroutine is cancelled.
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
