package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches images from Bmob Server.
 *
 * @param query A query condition.
 * @return A list of images that matched the query condition.
 * @throws BmobException if an error occurred during the query.
 */
suspend fun findRandomPics(query: BmobQuery<HmPic>): List<HmPic> =
    suspendCancellableCoroutine { continuation ->
        val disposable = query.findObjects(RandomPicsFindListener(continuation))
        // Cancelling the caller disposes the handle returned by findObjects, so the request is not
        // left pending for a coroutine that is gone.
        continuation.invokeOnCancellation {
            disposable.dispose()
        }
    }
