/*
 * Queries Bmob for HmPic records and delivers them to applyData once the callback completes,
 * bridging the listener API into a cancellable coroutine.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.entity.HmPic
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun ResFragment.searchPicsResults(query: BmobQuery<HmPic>) {
    try {
        val result = suspendCancellableCoroutine<List<HmPic>> { cont ->
            val listener = object : FindListener<HmPic>() {
                override fun done(list: List<HmPic>?, error: BmobException?) {
                    // Guards against resuming an inactive continuation, which happens when the
                    // caller cancelled before the response came back.
                    if (!cont.isActive) return
                    if (error != null) {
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
        applyData(ArrayList(result), null)
    } catch (error: BmobException) {
        applyData(null, error)
    }
}
