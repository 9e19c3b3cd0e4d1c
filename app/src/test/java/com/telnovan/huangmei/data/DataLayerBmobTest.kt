/*
 * Checks the Bmob repositories against a fixed data set. Each test builds a repository, runs its
 * suspend call through awaitOnLooper so the main looper delivers the SDK callbacks, and unwraps
 * the returned Result with getOrThrow, so a failed call fails the test with its own exception. The
 * tests share only the data set, and recordedKeywordReadsBack depends on calling record and fetch
 * in turn.
 */
package com.telnovan.huangmei.data

import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.repository.AccBmobRepository
import com.telnovan.huangmei.data.repository.GenreBmobRepository
import com.telnovan.huangmei.data.repository.PicBmobRepository
import com.telnovan.huangmei.data.repository.SearchKeywordBmobRepository
import com.telnovan.huangmei.data.repository.ShowBmobRepository
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ToolViewModel

/** The Bmob repositories against the stand-in's data set (stubs/src/main/resources/bmob). */
@RunWith(RobolectricTestRunner::class)
class DataLayerBmobTest {

    @Test
    fun filteredQueryMatchesOrNot() {
        val genres = GenreBmobRepository()
        // An exact name match yields the genre, while an absent name yields null inside a
        // successful Result rather than a failure.
        assertEquals("秋派", awaitOnLooper { genres.fetchGenreByName("秋派") }.getOrThrow()?.name)
        assertNull(awaitOnLooper { genres.fetchGenreByName("昆派") }.getOrThrow())
    }

    @Test
    fun photoWallPagesInSortOrder() {
        val pics = PicBmobRepository()
        // The first two arguments act as page number and page size. Page 1 of size 2 holds the
        // first two active pictures and page 2 the next two, with no overlap between them.
        val page1 = awaitOnLooper { pics.fetchPhotoWall(1, 2, 0) }.getOrThrow()
        val page2 = awaitOnLooper { pics.fetchPhotoWall(2, 2, 0) }.getOrThrow()
        // Active pictures by descending sort; pic0000005 (status 1) and pic0000006 (deleted) are left out.
        assertEquals(listOf("pic0000001", "pic0000002"), page1.map { it.objectId })
        assertEquals(listOf("pic0000003", "pic0000004"), page2.map { it.objectId })
    }

    @Test
    fun countAndCityStatistic() {
        // The count agrees with the four pictures the wall pages through, so the same two pictures
        // are left out of both.
        assertEquals(4, awaitOnLooper { PicBmobRepository().countActivePics() }.getOrThrow())
        val since = SimpleDateFormat("yyyy-MM-dd").parse("2025-01-01")!!
        // Shows from the parsed day on are grouped by city name, and each group carries its number
        // of shows.
        val stats = awaitOnLooper { ShowBmobRepository().fetchCityStatistics(since) }.getOrThrow()
        // The online show (type 1) is not counted.
        assertEquals(mapOf("安庆" to 2, "武汉" to 1, "合肥" to 2), stats.associate { it.name to it.count })
    }

    @Test
    fun recordedKeywordReadsBack() {
        val keywords = SearchKeywordBmobRepository()
        // The first record of a new keyword stores it with a count of 1.
        awaitOnLooper { keywords.recordSearchKeyword("黄梅新词") }.getOrThrow()
        assertEquals(1, awaitOnLooper { keywords.fetchKeyword("黄梅新词") }.getOrThrow()?.searchCount)
        // A search of a recorded keyword counts once.
        awaitOnLooper { keywords.recordSearchKeyword("黄梅新词") }.getOrThrow()
        assertEquals(2, awaitOnLooper { keywords.fetchKeyword("黄梅新词") }.getOrThrow()?.searchCount)
    }

    @Test
    fun accSearchTakesTheTextAsTyped() {
        val accs = AccBmobRepository()
        // A part of a title is enough to match.
        assertEquals(listOf("送香茶（伴奏）"), awaitOnLooper { accs.searchAccs("香茶", 1, 20) }.getOrThrow().map { it.title })
        // "." is a character of the title, not "any character".
        assertEquals(emptyList<String>(), awaitOnLooper { accs.searchAccs(".", 1, 20) }.getOrThrow().map { it.title })
    }

    @Test
    fun gatheredShowsWithoutSiteIdAreEachStored() {
        val shows = listOf("无编号演出甲", "无编号演出乙").map { HmShow().apply { source = "tj"; title = it } }
        // uploadShows returns the number of shows it stored. Two shows with the same source and no
        // site id must not collapse into one row.
        assertEquals(2, awaitOnLooper { ToolViewModel().uploadShows(shows) })
    }
}
