/*
 * Fetches the one Android config record that is not marked deleted, or returns null when none
 * matches.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.OnlineConfig
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull

class OnlineConfigBmobRepository {

    suspend fun fetchOnlineConfig(): OnlineConfig? {
        val query = BmobQuery<OnlineConfig>()
        // Descending sortOrder with a limit of 1 means the record with the highest sortOrder wins.
        query.order("-sortOrder")
        query.addWhereEqualTo("isDeleted", false)
        query.setLimit(1)
        query.addWhereEqualTo("platform", "android")
        // A timeout becomes an exception, so a slow query is kept distinct from an empty result.
        val result = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        return result.firstOrNull()
    }
}
