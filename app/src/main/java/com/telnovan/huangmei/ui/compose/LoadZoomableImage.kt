/*
 * Starts a Glide bitmap request for the url, optionally paired with a thumbnail request at a tenth
 * of the target size. Results go to a ResourceLoadListener that receives the bitmap state, loading
 * flag and both callbacks.
 */
package com.telnovan.huangmei.ui.compose

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** 用 Glide 加载位图，带缩略图渐进加载 */
suspend fun loadZoomableImage(
    url: String, context: Context, thumbnailUrl: String?,
    isLoading: MutableState<Boolean>, onResourceReady: (Boolean) -> Unit,
    bitmap: MutableState<Bitmap?>, onLoadFailed: () -> Unit,
) {
    // A blank url clears the loading flag and starts no request.
    if (url.isBlank()) { isLoading.value = false; return }
    isLoading.value = true
    val listener = ResourceLoadListener(onResourceReady, bitmap, isLoading, onLoadFailed)
    val request: RequestBuilder<Bitmap> = Glide.with(context).asBitmap().load(url)
    if (!thumbnailUrl.isNullOrBlank()) request.thumbnail(Glide.with(context).asBitmap().load(thumbnailUrl).sizeMultiplier(0.1f))
    // The function returns once the request is queued; later updates arrive through the listener.
    request.into(listener)
}
