/*
 * Maps a TjShowResponse's info list one-to-one into HmShow records, with city fixed to 天津 and
 * source "tjyy". It then passes them to H81FetchTjShowOnResponse1 on an IO coroutine. showTime is
 * copied unchanged into time and expireTime, and no entries are filtered out. Other body types and
 * failed calls produce no output.
 */
package com.telnovan.huangmei.tool.gather

import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.TjShowResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DateUtil
import unnamed.ToolViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TjShowCallback(private val host: ToolViewModel) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val responseBody = response.body()

        if (responseBody is TjShowResponse) {
            // A null info list ends the callback without emitting anything.
            val list = responseBody.info ?: return

            val finalList = list.map {
                HmShow().apply {
                    title = it.name
                    city = "天津"
                    time = it.showTime
                    // The timestamp comes from the raw showTime, since no normalization is applied
                    // here.
                    timeStamp = DateUtil.toTimeStamp(it.showTime)
                    expireTime = it.showTime
                    theater = it.showPlace
                    source = "tjyy"
                    extraId = it.id
                    price = it.price
                    isDeleted = false
                    ticketInfo = "http://weixin.tjyy8.com/repertory/repertoryDetail/?id=" + it.id
                    avatar = it.url_thumb
                }

            }

            CoroutineScope(Dispatchers.IO).launch {
                H81FetchTjShowOnResponse1(host, finalList)
            }
        }


    }

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        // The message is read but not used, so host receives nothing on failure.
        throwable.localizedMessage
    }
}
