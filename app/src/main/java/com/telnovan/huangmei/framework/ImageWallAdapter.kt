package com.telnovan.huangmei.framework

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.WallImage
import unnamed.DisplayUtils

@StabilityInferred(parameters = 0)
open class ImageWallAdapter(ctx: Context, data: ArrayList<out WallImage>, layoutResId: Int): BaseQuickAdapter<WallImage, BaseViewHolder>(layoutResId, data as MutableList<WallImage>) {
    /**
     * Width each item scales from; e.g. 360 with an 800x600 image gives a height of 270.
     */
    private var itemWidth = 0f
    private var imageLayoutParams: ViewGroup.LayoutParams? = null

    init {
        // Two columns share the screen width minus 10dp of gaps.
        itemWidth = (DisplayUtils.screenWidth(ctx) - DisplayUtils.density(ctx) * 10f) / 2f
    }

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
