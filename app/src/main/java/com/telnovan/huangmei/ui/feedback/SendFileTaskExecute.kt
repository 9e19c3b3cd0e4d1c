package com.telnovan.huangmei.ui.feedback

import android.net.Uri
import android.webkit.ValueCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The upload FeedbackFileUploader launches: SendFileTask's work on the uploader's chooser
 * callback, which is answered once and then cleared.
 */
class `SendFileTask$execute$1`(
    private val uploader: FeedbackFileUploader,
    private val filePath: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val callback = uploader.fileChooserCallback as ValueCallback<Array<Uri>>?
        uploader.fileChooserCallback = null
        SendFileTask(scope).apply { fileChooserCallback = callback }.execute(filePath)
    }
}
