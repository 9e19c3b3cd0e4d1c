/*
 * Fetches one album's announcements from a Bmob table into a list that callers read directly,
 * reporting progress through an observable boolean.
 */
package com.telnovan.huangmei.mvvm.af

import androidx.databinding.ObservableBoolean

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.telnovan.huangmei.entity.FocusNews

class AFAnnouncementViewModel {
    private var albumId: Int = 0
    private var items: ArrayList<FocusNews> = ArrayList()
    private val loading: ObservableBoolean = ObservableBoolean(false)

    fun loadAnnouncements(){
        loading.set(true)
        val query = BmobQuery<FocusNews>()
        // A leading minus sorts descending: pinned rows first, then higher sortOrder values.
        query.order("-pinned,-sortOrder")
        query.addWhereEqualTo("isDeleted",false)
        query.addWhereEqualTo("albumId",albumId)
        query.findObjects(object:FindListener<FocusNews>(){
            override fun done(news:MutableList<FocusNews>?, ex:BmobException?) {
                // On error or a null result the old items stay untouched, but loading still goes
                // false so the caller stops waiting.
                if (ex==null&&news!=null){
                    items.clear()
                    items.addAll(news)
                }
                loading.set(false)
            }
        })
    }

    fun setAlbumId(value: Int) {
        this.albumId = value
    }

    fun getItems(): ArrayList<FocusNews> = items

    fun getLoading(): ObservableBoolean = loading
}
