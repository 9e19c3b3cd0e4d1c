/*
 * Suspends on a Bmob query for Artist rows, fills in missing banners, then passes the list to
 * applyData; a BmobException from the query is passed to applyData instead, with null data.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.mvvm.artist.Artist
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun ResFragment.searchArtistAndApply(query: BmobQuery<Artist>) {
    try {
        val artists = suspendCancellableCoroutine<List<Artist>> {
            val task = query.findObjects(object : FindListener<Artist>() {
                override fun done(list: MutableList<Artist>?, e: BmobException?) {
                    if (!it.isActive) return

                    if (e != null) {
                        it.resumeWithException(e)
                    } else {
                        it.resume(list ?: emptyList())
                    }
                }
            })

            it.invokeOnCancellation {
                // Cancelling the awaiting coroutine disposes the in-flight query task.
                task.dispose()
            }
        }.toMutableList()

        // Fall back to the avatar when an artist has no banner
        artists.forEach {
            // For example, a banner of "" with an avatar of "a.png" ends with the banner "a.png";
            // if both are blank, the banner stays as it was.
            if (it.banner.isNullOrBlank() && !it.avatar.isNullOrBlank()) {
                it.banner = it.avatar
            }
        }

        applyData(artists, null)
    } catch (e: BmobException) {
        applyData(null, e)
    }
}
