package com.telnovan.huangmei.framework

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Rolls a list's header out of sight while the list scrolls down and back when it scrolls up. */
class ToolbarRoller {
    fun bind(header: View, list: RecyclerView) {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val shift = (header.translationY - dy).coerceIn(-header.height.toFloat(), 0f)
                header.translationY = shift
            }
        })
    }

    fun attach(bar: View, list: RecyclerView) = bind(bar, list)
}
