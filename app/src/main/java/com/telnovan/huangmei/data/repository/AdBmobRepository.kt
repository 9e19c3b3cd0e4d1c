/*
 * Reads and writes HmAd records through Bmob queries run as coroutines. Each query has a 15-second
 * limit, and a timeout or any thrown error comes back as a failed Result instead of propagating.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import com.telnovan.huangmei.data.source.remote.bmob.awaitSave
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.normalizeUrl
import java.util.concurrent.TimeoutException

class AdBmobRepository {
    suspend fun fetchAds(size: Int): Result<List<HmAd>> = runCatching {
        val query = BmobQuery<HmAd>()
        query.order("-order")
        query.addWhereNotEqualTo("isDeleted", true)
        query.setLimit(size)
        // withTimeoutOrNull yields null on expiry, so the elvis turns that into a TimeoutException
        // for runCatching; URLs are normalized only on results that arrived.
        withTimeoutOrNull(15_000L) { query.awaitFindObjects() }?.onEach { it.normalizeUrl() }
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun publishHomeAd(newAd: HmAd): Result<String> = runCatching {
        val query = BmobQuery<HmAd>()
        query.setLimit(1)
        query.addWhereEqualTo("location", "home")
        query.order("-order")
        // Descending order with limit 1 picks the highest-order home ad: a top order of 7 gives
        // the new ad 9, and no home ad gives 2.
        val lastAd = (withTimeoutOrNull(15_000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")).firstOrNull()
        // Put the new ad ahead of the current top home ad
        newAd.order = (lastAd?.order ?: 0) + 2
        newAd.awaitSave()
    }
}
