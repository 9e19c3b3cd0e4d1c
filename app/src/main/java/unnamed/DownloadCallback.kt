package unnamed

import android.net.Uri

/**
 * Told the result of a MediaFileUtils.downloadFile download: the MediaStore uri of the saved file,
 * or null when the download failed or could not start. The download holds its callback weakly,
 * so the caller keeps it for as long as the result matters.
 */
fun interface DownloadCallback {
    fun onResult(uri: Uri?)
}
