/*
 * Loads Opera entries from Bmob inside a suspend function: the callback listener resumes the
 * coroutine, and the result or failure is then reported once through applyData.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.entity.Opera
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun ResFragment.searchOperasResults(query: BmobQuery<Opera>) {
    try {
        val result = suspendCancellableCoroutine<List<Opera>> { cont ->
            val listener = object : FindListener<Opera>() {
                override fun done(list: List<Opera>?, error: BmobException?) {
                    if (!cont.isActive) return
                    if (error != null) {
                        // Resuming with the exception makes the suspend call throw it, which the
                        // catch below turns into applyData(null, error).
                        cont.resumeWithException(error)
                    } else {
                        cont.resume(list ?: emptyList())
                    }
                }
            }
            val queryDisposable = query.findObjects(listener)
            cont.invokeOnCancellation {
                queryDisposable.dispose()
            }
        }
        // The list is copied into a new ArrayList before being handed over.
        applyData(ArrayList(result), null)
    } catch (error: BmobException) {
        applyData(null, error)
    }
}
