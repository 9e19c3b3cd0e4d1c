package com.telnovan.huangmei.ui.opera

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine OperasViewModel.fetchOperas launches: one page through fetchOperasPage. */
internal class `OperasViewModel$fetchOperas$2`(
    private val vm: OperasViewModel,
    private val page: Int,
    private val typeId: Int?,
    private val juzhongId: Int?,
    private val artistName: String?,
    private val genre: String?,
    private val vTune: String?,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scope.fetchOperasPage(vm, page, typeId, juzhongId, artistName, genre, vTune)
}
