/*
 * Wraps Bmob cloud queries and saves for HmVideo records in suspend functions, each wrapped in
 * runCatching so that any failure comes back as a failed Result instead of a thrown exception.
 * Most fetch methods follow one path: build a BmobQuery, add filters, sorting and paging, await
 * it, run ArtistHelper.prepare on every returned video, and turn a null result into a
 * TimeoutException. Likes are written as relations on both the User and the HmVideo, and
 * fetchVideoLikes reads the video's "likes" relation. The class holds no state between calls.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BmobPointer
import cn.bmob.v3.datatype.BmobRelation
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.data.source.remote.bmob.awaitBatch
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import com.telnovan.huangmei.data.source.remote.bmob.awaitSave
import java.util.concurrent.TimeoutException
import unnamed.ArtistHelper

class VideoBmobRepository {
    suspend fun batchInsertVideos(videos: List<HmVideo>) = runCatching {
        // An empty input returns a successful empty list without a network call.
        if (videos.isEmpty()) {
            emptyList<Any>()
        } else {
            BmobBatch().insertBatch(videos).awaitBatch()
        }
    }

    /**
     * Sorts by "order" descending and excludes rows with isDeleted true through a not-equal
     * filter, unlike fetchOtherVideos and fetchVideoById, which require isDeleted to equal false.
     */
    suspend fun fetchAlbumVideos(limit: Int, albumId: String) = runCatching {
        BmobQuery<HmVideo>()
            .order("-order")
            .addWhereEqualTo("albumId", albumId)
            .setLimit(limit)
            .addWhereNotEqualTo("isDeleted", true)
            .awaitFindObjects()
            ?.onEach { ArtistHelper.prepare(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun fetchHomeVideos(limit: Int, order: String, webOnly: Boolean) = runCatching {
        BmobQuery<HmVideo>().apply {
            // The sType filter is added only for webOnly, and the caller's order string is passed
            // through unchanged, where a leading minus sorts descending.
            if (webOnly) addWhereEqualTo("sType", "web")
        }
            .order(order)
            .addWhereNotEqualTo("isDeleted", true)
            .addWhereNotEqualTo("hideInVideoList", true)
            .setLimit(limit)
            .awaitFindObjects()
            ?.onEach { ArtistHelper.prepare(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun fetchOtherVideos(limit: Int) = runCatching {
        BmobQuery<HmVideo>()
            .addWhereEqualTo("isDeleted", false)
            .setLimit(limit)
            .order("updatedAt")
            .awaitFindObjects()
            ?.onEach { ArtistHelper.prepare(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    /**
     * Only a null query result becomes a failure, so an empty list yields a successful Result
     * holding null and callers must treat that as not found.
     */
    suspend fun fetchVideoById(id: String) = runCatching {
        BmobQuery<HmVideo>()
            .addWhereEqualTo("objectId", id)
            .addWhereEqualTo("isDeleted", false)
            .setLimit(1)
            .awaitFindObjects()
            .let { it ?: throw TimeoutException("Bmob query timed out") }
            .firstOrNull()
            ?.also { ArtistHelper.prepare(it) }
    }

    suspend fun fetchVideoLikes(video: HmVideo) = runCatching {
        val userQuery = BmobQuery<User>()
        // A bare HmVideo carrying only the objectId is enough to build the pointer for the
        // relation query.
        val videoPointer = HmVideo().apply { objectId = video.objectId }
        userQuery.addWhereRelatedTo("likes", BmobPointer(videoPointer))
        userQuery.awaitFindObjects()
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun fetchVideos(
        vType: Int?,
        webOnly: Boolean,
        likedOnly: Boolean,
        user: User?,
        page: Int,
        pageSize: Int,
    ) = runCatching {
        // Skip comes from a 1-based page, so page 3 with pageSize 20 skips 40 rows.
        BmobQuery<HmVideo>()
            .apply { if (webOnly) addWhereEqualTo("sType", "web") }
            .order("-order,-createdAt")
            .setLimit(pageSize)
            .setSkip((page - 1) * pageSize)
            .addWhereEqualTo("isDeleted", false)
            .addWhereNotEqualTo("hideInVideoList", true)
            .apply {
                // Null or 0 adds nothing, 1 calls order again to sort by play count, -1 calls it
                // to sort by warning count, and any other value filters on that exact vType.
                when (vType) {
                    null, 0 -> Unit
                    1 -> order("-playedCount,-createdAt")
                    -1 -> order("-warningCount,-createdAt")
                    else -> addWhereEqualTo("vType", vType)
                }
                // likedOnly has no effect when no user is given.
                if (likedOnly && user != null) {
                    addWhereEqualTo("likes", BmobPointer(user))
                }
            }
            .awaitFindObjects()
            ?.onEach { ArtistHelper.prepare(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    /**
     * Pages the same way as fetchVideos but sorts by "order" ascending.
     */
    suspend fun fetchVideosByVType(vType: Int, page: Int, pageSize: Int) = runCatching {
        BmobQuery<HmVideo>()
            .addWhereEqualTo("vType", vType)
            .addWhereNotEqualTo("isDeleted", true)
            .setLimit(pageSize)
            .setSkip((page - 1) * pageSize)
            .order("order")
            .awaitFindObjects()
            ?.onEach { ArtistHelper.prepare(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun searchRelatedVideos(videoId: String, tags: List<String>, limit: Int) = runCatching {
        BmobQuery<HmVideo>()
            .addWhereEqualTo("isDeleted", false)
            .setLimit(limit)
            .addWhereNotEqualTo("objectId", videoId)
            .apply {
                // With tags, a video matches if its tags contain any one of them, with the most
                // recently updated first; with no tags, it falls back to the most played videos,
                // in both cases leaving out the current video.
                if (tags.isNotEmpty()) {
                    order("-updatedAt")
                    or(ArrayList(tags.map { BmobQuery<HmVideo>().addWhereContains("tags", it) }))
                } else {
                    order("-playedCount")
                }
            }
            .awaitFindObjects()
            ?.onEach { ArtistHelper.prepare(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun searchVideos(
        keyword: String,
        keywords: ArrayList<String>,
        useKeywords: Boolean,
        sortByOrder: Boolean,
        page: Int,
        pageSize: Int,
    ) = runCatching {
        BmobQuery<HmVideo>()
            .addWhereEqualTo("isDeleted", false)
            .setSkip((page - 1) * pageSize)
            .setLimit(pageSize)
            .apply {
                // Builds an OR of "contains" subqueries on title and tags for the keyword and for
                // each non-blank token, so keyword "a" with tokens ["b", ""] gives four
                // subqueries; otherwise the title must equal the keyword exactly.
                if (useKeywords) {
                    or(
                        buildList {
                            add(BmobQuery<HmVideo>().addWhereContains("title", keyword))
                            add(BmobQuery<HmVideo>().addWhereContains("tags", keyword))
                            keywords
                                .filterNot { it.isBlank() }
                                .forEach { token ->
                                    add(BmobQuery<HmVideo>().addWhereContains("title", token))
                                    add(BmobQuery<HmVideo>().addWhereContains("tags", token))
                                }
                        }
                    )
                } else {
                    addWhereEqualTo("title", keyword)
                }
                if (sortByOrder) order("-order") else order("-playedCount")
            }
            .awaitFindObjects()
            ?.onEach { ArtistHelper.prepare(it) }
            ?: throw TimeoutException("Bmob query timed out")
    }

    suspend fun updateVideoLikeRelation(video: HmVideo, user: User, liked: Boolean) = runCatching {
        val userRelation = BmobRelation().apply {
            if (liked) add(video) else remove(video)
        }
        // The user is saved before the video, so a failure here skips the video save, while a
        // failure in the later save leaves only the user side updated.
        user.apply { likeVideo = userRelation }.awaitSave()

        val videoRelation = BmobRelation().apply {
            if (liked) add(user) else remove(user)
        }
        video.apply { likes = videoRelation }.awaitSave()
        // Makes the Result type Unit instead of the second save's return value.
        Unit
    }
}
