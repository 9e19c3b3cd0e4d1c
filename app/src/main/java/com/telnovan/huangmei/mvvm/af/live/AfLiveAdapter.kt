/*
 * Binds grid cells with the live-photo layout. It runs the base image-wall binding first, then
 * fills in the address and like count for AfPhoto items.
 */
package com.telnovan.huangmei.mvvm.af.live

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.WallImage
import com.telnovan.huangmei.framework.ImageWallAdapter

import java.util.ArrayList

class AfLiveAdapter(ctx: Context, data: ArrayList<AfPhoto>): ImageWallAdapter(ctx, data, R.layout.item_wall_image_af_live) {
    override fun convert(holder: BaseViewHolder, afp: WallImage) {
        super.convert(holder, afp)
        // Other WallImage types keep only the base binding.
        if (afp !is AfPhoto) return
        val photo = afp as AfPhoto
        // An empty address leaves the view's current text as it is.
        if (photo.address.isNotEmpty()) holder.getView<TextView>(R.id.tv_live_address).text = photo.address
        holder.getView<TextView>(R.id.tv_like_count).text = photo.likeCount.toString()
    }
}
