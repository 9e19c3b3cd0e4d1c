package com.telnovan.huangmei.ui.opera

import android.app.Application
import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import unnamed.QueryValueHelper

// The coroutines OperaViewModel and the opera screen launch; each runs its task function.

internal class `OperaViewModel$collectAppEvents$1`(private val vm: OperaViewModel, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectAppEventsTask(vm)
}

internal class `OperaViewModel$startPlayback$1`(private val app: Application, private val op: Opera, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startPlaybackTask(app, op)
}

internal class `OperaViewModel$loadOpera$1`(private val vm: OperaViewModel, private val opId: String, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadOperaTask(vm, opId)
}

internal class `OperaViewModel$fetchRelatedOperas$1`(private val vm: OperaViewModel, private val op: Opera, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchRelatedOperasTask(vm, op)
}

/**
 * Prepares a loaded opera for display: while the app shows traditional characters, its texts are
 * converted (the server keeps simplified ones).
 */
fun onOperaLoaded(op: Opera) {
    op.title = QueryValueHelper.convertText(op.title)
    op.artist = QueryValueHelper.convertText(op.artist)
    op.playName = QueryValueHelper.convertText(op.playName)
    op.lyricString = QueryValueHelper.convertText(op.lyricString)
    op.desc = QueryValueHelper.convertText(op.desc)
    op.genre = QueryValueHelper.convertText(op.genre)
    op.genre2 = QueryValueHelper.convertText(op.genre2)
}
