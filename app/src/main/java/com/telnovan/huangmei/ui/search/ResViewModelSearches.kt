package com.telnovan.huangmei.ui.search

import cn.bmob.v3.exception.BmobException
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.Opera
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The searches of ResViewModel.search(), one coroutine body each, under the names the view model
// starts them by. Every search asks for page ResViewModel.pageIndex (from 1) of PAGE_SIZE rows,
// and hands the rows, or the failure, to ResViewModel.applyResults.

/** Rows per results page; a shorter page ends the paging (see ResViewModel.applyResults). */
private const val PAGE_SIZE = 20

/** How many upcoming shows the first page of the show results holds at most. */
private const val UPCOMING_LIMIT = 100

private fun ResViewModel.apply(result: Result<List<Any?>>) {
    val error = result.exceptionOrNull()
    applyResults(
        result.getOrNull(),
        error?.let { it as? BmobException ?: BmobException(it.message ?: it.toString()) }
    )
}

/** Artists whose genre or troupe matches the keyword, or who belong to one of [orgNames]. */
internal class `ResViewModel$searchArtist$1`(
    private val vm: ResViewModel,
    private val orgNames: List<String>,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = vm.artistRepository.searchArtists(vm.keyword, orgNames, vm.pageIndex, PAGE_SIZE)
        // An artist without a banner shows the avatar instead
        result.getOrNull()?.forEach {
            if (it.banner.isBlank() && it.avatar.isNotBlank()) {
                it.banner = it.avatar
            }
        }
        vm.apply(result)
    }
}

/** The news articles matching the keyword. */
internal class `ResViewModel$searchBmobNews$2`(
    private val vm: ResViewModel,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.apply(vm.newsRepository.searchNews(vm.keyword, vm.pageIndex, PAGE_SIZE))
    }
}

/** The operas of the genre named by the keyword. */
internal class `ResViewModel$searchOperasByGenre$1`(
    private val vm: ResViewModel,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.apply(vm.operaRepository.searchOperasByGenre(vm.keyword, vm.pageIndex, PAGE_SIZE))
    }
}

/**
 * The first page of the show results: the shows still to come (matching the keyword, or the
 * troupe in artistList), followed by the first page of the past ones.
 */
internal class `ResViewModel$searchUpcomingShows$1`(
    private val vm: ResViewModel,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val upcoming = vm.showRepository.searchUpcomingShows(vm.keyword, vm.artistList, Date(), UPCOMING_LIMIT)
        if (upcoming.isFailure) {
            vm.apply(upcoming)
            return
        }
        `ResViewModel$searchFinishedShows$1`(vm, upcoming.getOrThrow(), null).invoke(scope)
    }
}

/**
 * The next page (ResViewModel.page, from 0) of the past shows, after [upcoming] (the shows to
 * come, on the first page only).
 */
internal class `ResViewModel$searchFinishedShows$1`(
    private val vm: ResViewModel,
    private val upcoming: List<Any?>,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val finished = vm.showRepository.searchFinishedShows(vm.keyword, vm.artistList, vm.page, PAGE_SIZE, Date())
        if (finished.isSuccess) {
            vm.page++
        }
        vm.apply(finished.map { upcoming + it })
    }
}

/** The accompaniments the user opened before ("::history"), newest first. */
internal class `ResViewModel$searchAccHistory$1`(
    private val vm: ResViewModel,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.apply(runCatching { vm.historyRepository.getHistoryPage("acc", Acc::class.java, vm.pageIndex, PAGE_SIZE) })
    }
}

/** The accompaniments matching the keyword. */
internal class `ResViewModel$searchAccs$1`(
    private val vm: ResViewModel,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.apply(vm.accRepository.searchAccs(vm.keyword, vm.pageIndex, PAGE_SIZE))
    }
}

/** The knowledge cards matching the keyword. */
internal class `ResViewModel$searchNlg$1`(
    private val vm: ResViewModel,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.apply(vm.knowledgeRepository.searchKnowledge(vm.keyword, vm.pageIndex, PAGE_SIZE))
    }
}

/**
 * The pictures matching the keyword (description or artists). [searchedBefore] is false on the
 * first search for the keyword, true later; it picks the order.
 */
internal class `ResViewModel$searchPics$1`(
    private val vm: ResViewModel,
    private val searchedBefore: Boolean,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.apply(vm.dataRepository.searchPics(vm.keyword, "", true, vm.pageIndex, PAGE_SIZE, searchedBefore))
    }
}

/**
 * The videos matching the keyword or one of [names] (the artists of the page), ordered as
 * [searchedBefore] picks (false on the first search for the keyword).
 */
internal class `ResViewModel$searchBmobVideos$1`(
    private val vm: ResViewModel,
    private val names: List<String>,
    private val searchedBefore: Boolean,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.apply(
            vm.videoRepository.searchVideos(
                vm.keyword, ArrayList(names), names.isNotEmpty(), searchedBefore, vm.pageIndex, PAGE_SIZE
            )
        )
    }
}

/**
 * The featured articles for the keyword, matched on the title ([byTitle], "mpByKeyword") or on
 * the album name ("mp"). They come in one page.
 */
internal class `ResViewModel$searchFocus$1`(
    private val vm: ResViewModel,
    private val byTitle: Boolean,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (vm.pageIndex > 1) {
            // everything came with the first page
            vm.applyResults(emptyList<Any>(), null)
            return
        }
        vm.apply(vm.focusNewsRepository.searchFocusNews(vm.keyword, byTitle))
    }
}

/** The operas the user played before ("::history"), newest first. */
internal class `ResViewModel$searchOperaHistory$1`(
    private val vm: ResViewModel,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.apply(runCatching { vm.historyRepository.getHistoryPage("opera", Opera::class.java, vm.pageIndex, PAGE_SIZE) })
    }
}

/** The operas matching the keyword; [searchedBefore] (false on the first search) picks the order. */
internal class `ResViewModel$searchOperas$1`(
    private val vm: ResViewModel,
    private val searchedBefore: Boolean,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.apply(vm.operaRepository.searchOperas(vm.keyword, vm.pageIndex, PAGE_SIZE, searchedBefore))
    }
}

/** Videos found outside the app's table (no objectId) are stored in it. */
internal class `ResViewModel$applyResults$3`(
    private val vm: ResViewModel,
    private val videos: List<HmVideo>,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.videoRepository.batchInsertVideos(videos)
    }
}
