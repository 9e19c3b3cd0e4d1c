package unnamed

import android.content.Context
import android.net.Uri
import com.qiniu.android.storage.UploadManager
import java.io.File

/** Uploads the user's files (pictures, avatars) to the app's cloud storage. */
object FileUploadUtil {
    private val uploadManager by lazy { UploadManager() }

    /**
     * Uploads the file behind [uri] into [bucket] under a new name ending in [suffix]; the
     * callback gets the uploaded file's URL, or onUploadFailed. Runs off the main thread; the
     * callback comes on it.
     */
    @JvmStatic
    fun upload(context: Context, uri: Uri?, bucket: String, callback: UploadCallback, suffix: String) {
        if (uri == null) {
            callback.onUploadFailed()
            return
        }
        val appContext = context.applicationContext
        Thread {
            // A content Uri is copied to a file first, a file Uri is sent as it is.
            val file = try {
                if (uri.scheme == null || uri.scheme == "file") {
                    File(requireNotNull(uri.path))
                } else {
                    val copy = File.createTempFile("upload", suffix, appContext.cacheDir)
                    appContext.contentResolver.openInputStream(uri)!!.use { input ->
                        copy.outputStream().use { input.copyTo(it) }
                    }
                    copy
                }
            } catch (e: Exception) {
                null
            }
            val key = "$bucket/${System.currentTimeMillis()}$suffix"
            if (file == null) {
                android.os.Handler(android.os.Looper.getMainLooper()).post { callback.onUploadFailed() }
                return@Thread
            }
            uploadManager.put(file, key, "", { _, info, response ->
                if (uri.scheme != null && uri.scheme != "file") file.delete()
                val url = response?.optString("url").orEmpty()
                if (info.isOK && url.isNotEmpty()) callback.onUploaded(url) else callback.onUploadFailed()
            }, null)
        }.start()
    }
}
