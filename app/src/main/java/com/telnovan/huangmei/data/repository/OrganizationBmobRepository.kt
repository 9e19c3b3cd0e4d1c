/*
 * Queries Bmob for Organization records, either a list ordered by sortNum or one record matched by
 * id and/or name. Each record found goes through ArtistHelper.prepare before it is returned. Both
 * methods run inside runCatching, so a timeout or query error comes back as a failed Result rather
 * than being thrown.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Organization
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ArtistHelper

class OrganizationBmobRepository {

    suspend fun fetchOrganizations(_limit: Int): Result<List<Organization>> =
        runCatching {
            val query = BmobQuery<Organization>()
            query.order("sortNum")
            query.addWhereNotEqualTo("isDeleted", true)
            query.setLimit(_limit)

            val list = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
            // onEach returns the same list, so the Result holds the prepared records.
            list.onEach { ArtistHelper.prepare(it) }
        }

    /**
     * If orgId and name are both blank, no condition is added and the first record of an
     * unfiltered query is returned.
     */
    suspend fun fetchOrganization(orgId: String, name: String): Result<Organization?> =
        runCatching {
            val query = BmobQuery<Organization>()
            if (!orgId.isBlank()) {
                query.addWhereEqualTo("id", orgId)
            }
            if (!name.isBlank()) {
                // Strip the "(前)" / "(院长)" markers before matching either name field
                query.or(
                    listOf(
                        BmobQuery<Organization>().addWhereContains(
                            "name",
                            name.replace("(前)", "").replace("(院长)", "").trim()
                        ),
                        BmobQuery<Organization>().addWhereContains(
                            "name2",
                            name.replace("(前)", "").replace("(院长)", "").trim()
                        )
                    )
                )
            }

            val list = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
                ?: throw TimeoutException("Bmob query timed out")
            // No order is set, so which record comes first among several name matches is left to
            // the server.
            val org = list.firstOrNull()
            org?.let { ArtistHelper.prepare(it) }
            org
        }
}
