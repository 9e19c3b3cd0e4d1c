package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects

/**
 * 首页广告数据仓库。
 *
 * 从 Bmob 云端拉取广告列表，通过 [awaitFindObjects] 扩展函数把 SDK 回调转换为协程。
 */
class AdBmobRepository {

    /**
     * 拉取广告数据。
     *
     * 使用 Bmob SDK 的 [BmobQuery.findObjects] 拉取 Bmob 后台的广告记录。
     *
     * @param page 分页页码
     * @return 包含广告列表的 [Result]，查询失败时为失败结果
     */
    suspend fun fetchAds(page: Int): Result<List<HmAd>> = runCatching {
        // No filter, order or paging is set on this query. Any exception from the suspending call,
        // cancellation included, comes back as a failed Result and is not thrown.
        val query = BmobQuery<HmAd>()
        // 转换为协程异步查询。
        query.awaitFindObjects()
    }

    /**
     * 发布首页广告。
     */
    suspend fun publishHomeAd(ad: HmAd): Result<List<HmAd>> = runCatching {
        val query = BmobQuery<HmAd>()
        // 转换为协程异步查询。
        query.awaitFindObjects()
    }
}
