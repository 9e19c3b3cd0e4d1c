/*
 * Loads FaceMergeModel records not marked deleted from Bmob, either a page filtered by tag or a
 * fixed-size list with a sort chosen by the caller. Both wait at most 15 seconds and throw
 * TimeoutException on expiry inside runCatching, so any failure comes back as a failed Result.
 * Every record goes through ArtistHelper.prepare.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FaceMergeTag
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ArtistHelper
import java.util.concurrent.TimeoutException

/**
 * Face-merge data access backed by Bmob.
 */
class FaceMergeBmobRepository {

    suspend fun fetchFaceModels(page: Int, pageSize: Int, tag: FaceMergeTag?): Result<List<FaceMergeModel>> = runCatching {
        val query = BmobQuery<FaceMergeModel>()
            .order("sortOrder")
            .addWhereNotEqualTo("isDeleted", true)
            .setLimit(pageSize)
            .setSkip((page - 1) * pageSize)
        if (tag != null) {
            // The tag field is matched case-insensitively. POPULAR and LATEST call order again,
            // TYPE requires joinImage to exist, the rest compare a column with tag.text, and an
            // unknown field adds nothing.
            when (tag.field.uppercase()) {
                "POPULAR" -> query.order("-readCount")
                "LATEST" -> query.order("sortOrder")
                "TYPE" -> query.addWhereExists("joinImage")
                "GENRE" -> query.addWhereEqualTo("genre", tag.text)
                "ARTIST" -> query.addWhereEqualTo("artist", tag.text)
                "TAG" -> query.addWhereEqualTo("tag", tag.text)
                "TAG1" -> query.addWhereEqualTo("tag1", tag.text)
                "TAG2" -> query.addWhereEqualTo("tag2", tag.text)
            }
        }
        val result = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        result.forEach { ArtistHelper.prepare(it) }
        result
    }

    suspend fun fetchHomeFaceModels(limit: Int, sortField: String): Result<List<FaceMergeModel>> = runCatching {
        val query = BmobQuery<FaceMergeModel>()
            .order(sortField)
            .setLimit(limit)
            .addWhereNotEqualTo("isDeleted", true)
        val result = withTimeoutOrNull(15000L) { query.awaitFindObjects() }
            ?: throw TimeoutException("Bmob query timed out")
        result.forEach { ArtistHelper.prepare(it) }
        result
    }
}
