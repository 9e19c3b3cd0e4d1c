package com.telnovan.huangmei.mvvm

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.BaseAnimation
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.couplower.qin.R

/** A BRVAH 3 list adapter that also takes the 2.x calls of the old screens (load animation, load more). */
abstract class BrvahAdapter<T>(layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    fun openLoadAnimation(animation: BaseAnimation) {
        adapterAnimation = animation
    }

    fun disableLoadMoreIfNotFullPage(recyclerView: RecyclerView) {
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener, recyclerView: RecyclerView) {
        loadMoreModule.setOnLoadMoreListener(listener)
    }

    fun loadMoreComplete() = loadMoreModule.loadMoreComplete()

    fun loadMoreEnd(gone: Boolean = false) = loadMoreModule.loadMoreEnd(gone)
}

/**
 * The old screens' one list adapter: rows of [layoutResId] over [data] (the caller's own list, so
 * rows added to it show after a notify). Each view of the row whose android:tag names a property
 * of the item shows it: a TextView its text, an ImageView the picture at that address (or
 * resource), any view a Boolean as its selected state. A tag "onClick:name" makes a tap call the
 * method name(item) of [mFragment], or else of [activity].
 */
@Suppress("UNCHECKED_CAST")
class SimpleBrvahAdapter(layoutResId: Int, data: MutableList<out Any>?) :
    BrvahAdapter<Any>(layoutResId, data as MutableList<Any>?) {

    /** The screen the rows belong to. */
    var activity: Activity? = null

    /** The page the rows belong to; its methods handle the rows' taps. */
    var mFragment: Fragment? = null

    override fun convert(holder: BaseViewHolder, item: Any) = bind(holder.itemView, item)

    private fun bind(view: View, item: Any) {
        val name = view.tag as? String
        if (name != null && name.startsWith("onClick:")) {
            view.setOnClickListener { handle(name.removePrefix("onClick:"), item) }
        } else if (name != null) {
            when (val value = property(item, name)) {
                is Boolean -> view.isSelected = value
                else -> when (view) {
                    is ImageView -> Glide.with(view).load(value).placeholder(R.drawable.ic_default).into(view)
                    is TextView -> view.text = value?.toString() ?: ""
                }
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) bind(view.getChildAt(i), item)
    }

    private fun handle(method: String, item: Any) {
        val owner = mFragment ?: activity ?: return
        owner.javaClass.methods.firstOrNull { it.name == method && it.parameterCount == 1 }?.invoke(owner, item)
    }

    /** The item's property [name], through its getter (getX or isX) or its field. */
    private fun property(item: Any, name: String): Any? {
        val cap = name.replaceFirstChar { it.uppercase() }
        var type: Class<*>? = item.javaClass
        while (type != null) {
            type.declaredMethods.firstOrNull { it.parameterCount == 0 && (it.name == "get$cap" || it.name == "is$cap") }
                ?.let { it.isAccessible = true; return it.invoke(item) }
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(item) }
            type = type.superclass
        }
        return null
    }
}
