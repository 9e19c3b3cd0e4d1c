package com.telnovan.huangmei.framework

import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.WallImage

@StabilityInferred(parameters = 0)
open class ImageWallAdapter protected constructor(): BaseQuickAdapter<WallImage, BaseViewHolder>(0) {
    /**
     * Width each item scales from; e.g. 360 with an 800x600 image gives a height of 270.
     */
    private var itemWidth = 0f
    private var imageLayoutParams: ViewGroup.LayoutParams? = null

    override fun convert(baseViewHolder: BaseViewHolder, wi: WallImage) {
        val ivImage: ImageView? = baseViewHolder.getView(R.id.iv_wall_image)
        // Without an iv_wall_image view, the item is neither resized nor loaded.
        ivImage?.let { imgView ->
            imageLayoutParams = imgView.layoutParams
            // Scale the item height to the image's aspect ratio
            imageLayoutParams!!.height = (itemWidth * wi.height / wi.width).toInt()

            loadImage(iv = imgView, url = wi.url)
        }
    }
}

/** Loads the picture at [url] into [iv] (BizUtil.loadImage: placeholder while loading and on failure). */
fun loadImage(iv: ImageView, url: String?) = com.telnovan.huangmei.utils.BizUtil.loadImage(iv, url)
