package com.telnovan.huangmei.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.couplower.qin.R

/**
 * A banner of pages swiped sideways, one page each datum. Each page holds one picture
 * (R.id.iv_home_focus) that the switch listener fills for its position; a tap on a page reports
 * its position to the click listener.
 */
class RecyclerViewBanner(context: Context) : FrameLayout(context) {
    private var datas: List<*> = emptyList<Any>()
    private var onSwitch: (Int, View?) -> Unit = { _, _ -> }
    private var onClick: (Int) -> Unit = {}

    private val pages = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = datas.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(context).apply {
                    id = R.id.iv_home_focus
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                return object : RecyclerView.ViewHolder(FrameLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(parent.width, ViewGroup.LayoutParams.MATCH_PARENT)
                    addView(image)
                }) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
                onSwitch(position, holder.itemView)
            }
        }
    }

    init {
        addView(pages, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setRvBannerDatas(datas: List<*>) {
        this.datas = datas
        pages.adapter?.notifyDataSetChanged()
    }

    fun setOnSwitchRvBannerListener(listener: (position: Int, itemView: View?) -> Unit) {
        onSwitch = listener
    }

    fun setOnRvBannerClickListener(listener: (position: Int) -> Unit) {
        onClick = listener
    }
}
