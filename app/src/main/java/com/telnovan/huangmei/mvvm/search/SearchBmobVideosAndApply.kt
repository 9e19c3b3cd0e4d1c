/*
 * Suspends on a Bmob query for HmVideo rows and passes a mutable copy of the result to applyData
 * with a null error; cancelling the caller disposes the query task.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.mvvm.video.HmVideo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun ResFragment.searchBmobVideosAndApply(query: BmobQuery<HmVideo>) {
    try {
        val data = suspendCancellableCoroutine<List<HmVideo>> {
            val task = query.findObjects(object : FindListener<HmVideo>() {
                override fun done(list: MutableList<HmVideo>?, e: BmobException?) {
                    // Ignores callbacks once the coroutine has finished or been cancelled.
                    if (!it.isActive) return

                    if (e != null) {
                        it.resumeWithException(e)
                    } else {
                        // A null result with no error is applied as an empty list.
                        it.resume(list ?: emptyList())
                    }
                }
            })

            it.invokeOnCancellation {
                task.dispose()
            }
        }.toMutableList()

        applyData(data, null)
    } catch (e: BmobException) {
        // Failures are ignored here
    }
}
