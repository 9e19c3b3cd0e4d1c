package unnamed

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.repository.ShowBmobRepository
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects

/**
 * The admin tool behind the show gathering: stores shows read from the ticket sites in the show
 * table, once each.
 */
open class ToolViewModel(
    private val showRepository: ShowBmobRepository = RepositoryProvider.showRepository.value
) {
    /**
     * Stores the [shows] of one ticket site that are not stored yet (same source and site id),
     * numbered after the highest show order, in list order. Returns how many were stored.
     */
    suspend fun uploadShows(shows: List<HmShow>): Int {
        if (shows.isEmpty()) return 0
        val source = shows.first().source
        val ids = shows.map { it.extraId }.filter { it.isNotEmpty() }
        val known = runCatching {
            BmobQuery<HmShow>()
                .addWhereEqualTo("source", source)
                .addWhereContainedIn("extraId", ids)
                .addQueryKeys("extraId")
                .setLimit(500)
                .awaitFindObjects()
                .map { it.extraId }
                .toSet()
        }.getOrElse { return 0 }
        val fresh = shows.filter { it.extraId.isEmpty() || it.extraId !in known }.distinctBy { show -> show.extraId.ifEmpty { show } }
        if (fresh.isEmpty()) return 0
        val maxOrder = showRepository.fetchMaxOrderShow().getOrNull()?.order ?: 0
        fresh.forEachIndexed { index, show -> show.order = maxOrder + index + 1 }
        return showRepository.batchInsertShows(fresh).getOrNull()?.count { it.isSuccess } ?: 0
    }
}

/** The show forecast's name for the gathering tool. */
typealias ShowHost = ToolViewModel
