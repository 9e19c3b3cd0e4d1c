package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** How far a DownloadWorker download of [url] is: 0..100, or -1 when it failed. */
data class DownloadProgressEvent(val url: String, val progress: Int)

/** The progress of background downloads; screens collect it for the url they show. */
object DownloadProgress {
    @JvmField
    val flow = MutableSharedFlow<DownloadProgressEvent>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
