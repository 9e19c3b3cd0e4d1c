/*
 * Loads pages of news items from Bmob, either the latest list or a keyword search, and wraps each
 * outcome in a Result. Both queries require flag 0, filter on isDeleted, time out after 15 seconds
 * and pass each returned item to ArtistHelper.prepare.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ArtistHelper

class NewsBmobRepository {

    suspend fun fetchNews(page: Int, pageSize: Int): Result<List<HmNews>> =
        runCatching {
            val query = BmobQuery<HmNews>()
                .addWhereNotEqualTo("isDeleted", true)
                .addWhereEqualTo("flag", 0)
                .setLimit(pageSize)
                .setSkip((page - 1) * pageSize)
                .order("-updatedAt")

            // A null from withTimeoutOrNull becomes a TimeoutException, so runCatching yields a
            // failed Result rather than an empty list.
            val list = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
            // Dropping empty titles on the client means a page may hold fewer than pageSize items.
            list
                .filter { it.flag == 0 && it.title.isNotEmpty() }
                .also { list -> list.forEach { ArtistHelper.prepare(it) } }
        }

    suspend fun searchNews(keyword: String, page: Int, pageSize: Int): Result<List<HmNews>> =
        runCatching {
            // The keyword matches as a substring of either title or keyword, and no empty-title
            // filter follows.
            val query = BmobQuery<HmNews>().or(
                listOf(
                    BmobQuery<HmNews>().addWhereContains("title", keyword),
                    BmobQuery<HmNews>().addWhereContains("keyword", keyword)
                )
            ).addWhereEqualTo("isDeleted", false)
                .addWhereEqualTo("flag", 0)
                .setLimit(pageSize)
                .setSkip((page - 1) * pageSize)
                .order("-timeStamp")

            val list = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
            list.forEach { ArtistHelper.prepare(it) }
            list
        }
}
