/*
 * Suspends on a Bmob query for HmNews and merges the results into the fragment's existing list
 * instead of replacing it, then refreshes the adapter. Rows whose title is already present are
 * skipped, and new titles go through TextConverter.convert before they are added.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.mvvm.hmnews.HmNews
import com.telnovan.huangmei.mvvm.jdapi.JDNews
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.TextConverter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun ResFragment.searchBmobNewsAndAppend(query: BmobQuery<HmNews>) {
    try {
        val list = suspendCancellableCoroutine<List<HmNews>> {
            val task = query.findObjects(object : FindListener<HmNews>() {
                override fun done(list: MutableList<HmNews>?, e: BmobException?) {
                    if (!it.isActive) return

                    if (e != null) {
                        it.resumeWithException(e)
                    } else {
                        it.resume(list ?: emptyList())
                    }
                }
            })

            it.invokeOnCancellation {
                task.dispose()
            }
        }.toMutableList()

        if (list.isNotEmpty()) {
            // The titles are collected once before appending, so rows in the new results that
            // share a title with each other are all added.
            val titles = this.list.map {
                (it as JDNews).title
            }

            // Append only news whose title is not already listed
            for (news in list) {
                // The check uses the title as received, before conversion.
                if (!titles.contains(news.title)) {
                    news.title = TextConverter.convert(news.title)
                    this.list.add(news)
                }
            }
            // Runs only when the query returned rows, and does nothing if the adapter is null.
            adapter?.notifyDataSetChanged()
        }
    } catch (e: BmobException) {
        // Failures leave the current list unchanged
    }
}
