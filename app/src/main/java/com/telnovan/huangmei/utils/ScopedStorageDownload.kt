package com.telnovan.huangmei.utils

import android.app.DownloadManager
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.DownloadCallback

/**
 * Follows a DownloadManager download that MediaFileUtils.downloadFile started: every half second
 * it asks the manager about [id]; once the download succeeded the callback (if still alive) gets
 * the file's uri, once it failed or vanished it gets null, on the main thread.
 */
internal class `ScopedStorageUtils$downloadWithDownloadManager$3`(
    private val callback: WeakReference<DownloadCallback>,
    private val id: Long,
    private val dm: DownloadManager,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val status = dm.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else null
            }
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    val uri = dm.getUriForDownloadedFile(id)
                    withContext(Dispatchers.Main) { callback.get()?.onResult(uri) }
                    return
                }
                DownloadManager.STATUS_FAILED, null -> {
                    withContext(Dispatchers.Main) { callback.get()?.onResult(null) }
                    return
                }
            }
            delay(500)
        }
    }
}
