package com.telnovan.huangmei.ui.compose

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide's target for [loadZoomableImage]: each picture that arrives (the thumbnail, then the full
 * one) goes to [bitmap], clears [isLoading] and reports true to [onResourceReady]; a failed load
 * clears [isLoading] and calls [onLoadFailed].
 */
class ResourceLoadListener(
    private val onResourceReady: (Boolean) -> Unit,
    private val bitmap: MutableState<Bitmap?>,
    private val isLoading: MutableState<Boolean>,
    private val onLoadFailed: () -> Unit,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        bitmap.value = resource
        isLoading.value = false
        onResourceReady(true)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        isLoading.value = false
        onLoadFailed()
    }

    // The picture may be recycled now, so it leaves the screen; a new load replaces it.
    override fun onLoadCleared(placeholder: Drawable?) {
        bitmap.value = null
    }
}
