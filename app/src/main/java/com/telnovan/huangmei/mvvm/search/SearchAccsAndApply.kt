/*
 * Runs a Bmob query for Acc objects as a suspending call and hands the outcome to the fragment's
 * applyData: the rows with a null error on success, or null data with the exception on failure.
 * Cancelling the calling coroutine disposes the pending query task.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.mvvm.acc.Acc
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun ResFragment.searchAccsAndApply(query: BmobQuery<Acc>) {
    try {
        val data = suspendCancellableCoroutine<List<Acc>> {
            val task = query.findObjects(object : FindListener<Acc>() {
                override fun done(list: MutableList<Acc>?, e: BmobException?) {
                    if (!it.isActive) return

                    if (e != null) {
                        it.resumeWithException(e)
                    } else {
                        it.resume(list ?: emptyList())
                    }
                }
            })

            // Ties disposal of the query task to cancellation of the awaiting coroutine.
            it.invokeOnCancellation {
                task.dispose()
            }
        }.toMutableList()
        applyData(data, null)
    } catch (e: BmobException) {
        applyData(null, e)
    }
}
