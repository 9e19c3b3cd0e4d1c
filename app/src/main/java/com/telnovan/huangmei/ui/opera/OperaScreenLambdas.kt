package com.telnovan.huangmei.ui.opera

import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Lambda classes OperaActivityContent builds for the opera, cached-operas and lyric screens.

/** Effect keyed on the selected queue item: the tapped related opera becomes the one played. */
internal class `OperaActivity$onCreate$1$1$1$1`(private val activity: OperaActivity, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = activity.viewModel.selectedItem.value ?: return
        val opera = activity.viewModel.uiState.value.operas.getOrNull(index) ?: return
        activity.playOpera(opera)
    }
}

/** Effect keyed on the busy flag (a download running): the loading dialog follows it. */
internal class `OperaActivity$onCreate$1$1$2$1`(private val activity: OperaActivity, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.viewModel.isBusy.value) activity.showLoading() else activity.hideLoading()
    }
}

/** Effect keyed on the network-error flag: without a network the screen closes. */
internal class `OperaActivity$onCreate$1$1$3$1`(private val activity: OperaActivity, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.viewModel.networkError.value) activity.finish()
    }
}

/** viewModel::isDownloaded. */
internal class `OperaActivity$onCreate$1$1$5$1`(private val viewModel: OperaViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = viewModel.isDownloaded(p1 as Opera)
}

/** CachedOperasActivity::deleteOpera (asks before deleting). */
internal class `CachedOperasActivity$onCreate$1$1$2$1`(private val activity: CachedOperasActivity) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        activity.deleteOpera(p1 as Opera)
        return Unit
    }
}

/** Removes a confirmed cached opera from the cache and its file. */
internal class `CachedOperasActivity$onCreate$1$1$4$2$1$1$2`(private val opera: Opera, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteOperaTask(opera)
}

/** SimpleLyricActivity::copyContent. */
internal class `SimpleLyricActivity$onCreate$1$1$2$1`(private val activity: SimpleLyricActivity) : () -> Any? {
    override fun invoke(): Any? {
        activity.copyContent()
        return Unit
    }
}

/** OperasActivity::applyArtistName, the artist-name dialog's confirm. */
internal class `OperasActivity$onCreate$1$1$11$1`(private val activity: OperasActivity) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        activity.applyArtistName(p1 as unnamed.FilterItem?)
        return Unit
    }
}
