/*
 * Holds the goods list and paging state for one category and fetches pages through a signed item
 * search request. refresh and nextPage set pageNo, then call loadGoods, which raises loading,
 * builds and signs the parameters, and sends the request. The callback replaces the list on page 1
 * or appends to it on later pages. It flags the end when a page comes back short and lowers pageNo
 * again when a later page fails. loading is cleared last, so observers see the list already
 * updated. loadKeywords separately fills tags from stored JSON.
 */
package com.telnovan.huangmei.mvvm.shopping.taobao

import android.content.Context
import androidx.databinding.ObservableBoolean
import com.telnovan.huangmei.entity.NTbkItemBean
import com.telnovan.huangmei.entity.gson.TbkItemGetEntity
import com.telnovan.huangmei.mvvm.SimpleTag
import com.telnovan.huangmei.retrofit.TbkItemApi
import com.telnovan.huangmei.utils.BizUtil
import com.telnovan.huangmei.utils.BusinessUtil
import com.telnovan.huangmei.utils.DateTimeUtil
import com.telnovan.huangmei.utils.LogUtil
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaobaoGoodsViewModel(private val context: Context) {

    /**
     * Cleared only when page 1 returns, so old items stay visible until the new first page
     * arrives.
     */
    val goods = arrayListOf<NTbkItemBean>()//商品数据集合

    var category = TaobaoCategory()//商品类目

    private val itemService = TbkItemApi.getInstance().getService()

    var tags = arrayListOf<SimpleTag>()
        private set

    val loading = ObservableBoolean(false)//是否正在加载中

    val pageSize = 40//每页数量

    var pageNo = 1//当前页码
        private set

    /**
     * Only ever set to true here, when a page returns fewer than pageSize items; refresh does not
     * reset it.
     */
    var isEndReached = false//是否已经到底

    fun nextPage() {
        pageNo++
        loadGoods()
    }

    fun refresh(isBest: Boolean = true) {
        pageNo = 1
        loadGoods(isBest)
    }

    /**
     * Returns early when nothing is stored under "taobao_keywords". A parse result of null leaves
     * tags unchanged. Otherwise tags is replaced and every tag's status is set to "0".
     */
    fun loadKeywords() {
        val jsonStr =
                SharedPreferencesUtil.getString("taobao_keywords")
        if (jsonStr.isNullOrEmpty()) return
        val keywords =
                BizUtil.parseTags(
                        jsonStr
                )
        if (keywords != null) {
            tags = keywords
            tags.forEach {
                it.setStatus("0")
            }
        }
    }

    /**
     * isBest is accepted but not read in this method. pageNo is read both when the request is
     * built and again in the callback.
     */
    private fun loadGoods(isBest: Boolean = true) {
        loading.set(true)
        val appkey = "YOUR_APP_KEY"
        val secretkey = "YOUR_APP_SECRET"
        val param = HashMap<String, String>()
        param["app_key"] = appkey
        param["fields"] = "num_iid,title,pict_url,small_images,reserve_price,zk_final_price,user_type,provcity,item_url,seller_id,volume,nick"
        param["q"] = category.keyword
        param["sort"] = "total_sales_des"
        param["format"] = "json"
        param["is_tmall"] = "false"
        param["method"] = "taobao.tbk.dg.material.optional"
        param["page_no"] = pageNo.toString()
        param["page_size"] = pageSize.toString()
        param["sign_method"] = "md5"
        param["timestamp"] = DateTimeUtil.getCurrentTime()
        param["v"] = "2.0"
        LogUtil.debug(">>>>>>>>>>>>>>>>$pageNo")
        // The sign is computed over every parameter added so far, so "sign" is added afterwards.
        // Any parameter added after this call would not be covered by it.
        val sign = BusinessUtil.signParams(
                param,
                secretkey
        )
        param["sign"] = sign
        itemService.searchItems(param).enqueue(object : Callback<TbkItemGetEntity?> {
            override fun onResponse(call: Call<TbkItemGetEntity?>, response: Response<TbkItemGetEntity?>) {
                val dataBeans =
                        response.body()?.tbk_item_get_response?.results?.n_tbk_item
                // Page 1 replaces the list and later pages append to it. For example, a page 2 of
                // 25 items is appended, and because 25 is fewer than 40 it marks the end.
                if (pageNo == 1) goods.clear()
                if (dataBeans != null) {
                    if (dataBeans.size < pageSize) isEndReached = true
                    goods.addAll(dataBeans)
                }
                // An error response, like a failure, leaves a later page to be asked for again.
                if (!response.isSuccessful && pageNo > 1) pageNo--
                loading.set(false)
            }

            override fun onFailure(call: Call<TbkItemGetEntity?>, t: Throwable) {
                // Lowering pageNo makes the next nextPage ask for the same page again; page 1
                // stays at 1.
                if (pageNo > 1) pageNo--
                loading.set(false)
            }
        })
    }
}
