/*
 * Downloads a URL to a file path as background work that waits for a connected network. `enqueue`
 * packs the URL, the path and a toast flag into a one-time request named after the URL. `doWork`
 * reads those values back and runs `performDownload` on the IO dispatcher. `performDownload`
 * streams the body into a ".tmp" sibling file and emits percentage events to
 * `DownloadProgress.flow`. It then swaps the temp file into place, emits 100, asks the media
 * scanner to index the file and may show a toast. On any exception it removes the temp file, emits
 * -1, logs an analytics event, shows an error toast and returns failure.
 */
package com.telnovan.huangmei.work

import android.content.Context
import android.media.MediaScannerConnection
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.couplower.qin.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.DownloadProgress
import unnamed.DownloadProgressEvent
import unnamed.ToastUtil as Toastify

class DownloadWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    companion object {
        /**
         * Shared by the requests built in `enqueue`, so queued work stays pending until a network
         * connection exists.
         */
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * Downloads [url] to [filePathName] in the background once a network is there. Nothing for
         * an empty url; asking again while the same url's work is pending or running adds nothing.
         */
        @JvmStatic
        fun enqueue(context: Context, url: String?, filePathName: String) {
            if (url.isNullOrEmpty()) return
            val request = OneTimeWorkRequestBuilder<DownloadWorker>()
                .setInputData(
                    workDataOf(
                        "download_url" to url,
                        "download_file_path_name" to filePathName,
                        "download_show_toast" to true,
                    )
                )
                .setConstraints(constraints)
                .build()
            // If work for this URL already exists, a second call is ignored even when its
            // `filePathName` differs, so the first call's path wins.
            WorkManager.getInstance(context).enqueueUniqueWork("download_$url", ExistingWorkPolicy.KEEP, request)
        }
    }

    /**
     * Created on first use, so each worker instance builds its own client only when a download
     * actually starts.
     */
    private val httpClient: Lazy<OkHttpClient> = lazy { OkHttpClient() }

    override suspend fun doWork(): Result {
        // A missing key ends the work with failure, not retry, so WorkManager does not run it
        // again.
        val url = inputData.getString("download_url")
            ?: return Result.failure()
        val filePathName = inputData.getString("download_file_path_name")
            ?: return Result.failure()
        // The safe cast turns a missing or non-Boolean value into false, so no toast is shown.
        val showToast = (inputData.keyValueMap["download_show_toast"] as? Boolean) ?: false

        return withContext(Dispatchers.IO) {
            performDownload(url, filePathName, showToast)
        }
    }

    private suspend fun performDownload(url: String, filePathName: String, showToast: Boolean): Result {
        val context = applicationContext
        val file = File(filePathName)

        // Create parent directories if they don't exist
        file.parentFile?.mkdirs()

        // Bytes go to a temp file so the target path never holds a partial download; a leftover
        // temp file from an earlier run is removed first.
        val tmpFile = File("$filePathName.tmp")
        if (tmpFile.exists()) {
            tmpFile.delete()
        }

        val request = Request.Builder().url(url).build()
        try {
            httpClient.value.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // Non-2xx statuses are thrown so they go through the same cleanup and failure
                    // path as network errors.
                    throw IOException("Unexpected HTTP response: $response")
                }

                val responseBody = response.body!!
                // If the length is unknown, this is -1, so no intermediate percentages are emitted
                // and listeners only see the final 100.
                val totalBytes = responseBody.contentLength()
                responseBody.byteStream().use { inputStream ->
                    FileOutputStream(tmpFile).use { outputStream ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        var totalBytesRead = 0L
                        // Starting at -1 makes sure the first computed value is emitted, even 0.
                        var lastProgress = -1

                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead

                            if (totalBytes > 0) {
                                // The multiplication is done in Long before `toInt`, for example
                                // 2,500 of 10,000 bytes gives 250,000 / 10,000 = 25.
                                val progress = (totalBytesRead * 100 / totalBytes).toInt()
                                // Only whole-percent changes are emitted, so each download sends
                                // at most about 101 events.
                                if (progress != lastProgress) {
                                    // Only report progress if changed
                                    DownloadProgress.flow.tryEmit(DownloadProgressEvent(url, progress))
                                    lastProgress = progress
                                }
                            }
                        }
                        outputStream.flush()
                    }
                }
            }

            // Download finished successfully. Rename tmp file and notify media scanner
            if (file.exists()) {
                // The old file is removed first so the temp file can take its name.
                file.delete()
            }
            tmpFile.renameTo(file)

            // Sent whether or not the length was known, so listeners always get a completion
            // value.
            DownloadProgress.flow.tryEmit(DownloadProgressEvent(url, 100))
            // Indexing the new path lets media apps find the file; no MIME type or callback is
            // passed.
            MediaScannerConnection.scanFile(context, arrayOf(filePathName), null, null)
            // Show toastify if requested
            if (showToast) {
                // Switched to the main dispatcher for the toast.
                withContext(Dispatchers.Main) {
                    Toastify.show(
                        context,
                        context.getString(R.string.downloaded_to) + filePathName,
                        ContextCompat.getMainExecutor(context)
                    )
                }
            }
            return Result.success()

        } catch (e: Exception) {
            // Catches every Exception, including the status error thrown above.
            Log.e("DownloadWorker", "Download failed: ${e.message}")
            // Clean up temporary file
            if (tmpFile.exists()) {
                tmpFile.delete()
            }
            // -1 tells progress listeners that this URL failed.
            DownloadProgress.flow.tryEmit(DownloadProgressEvent(url, -1))
            com.umeng.analytics.MobclickAgent.onEvent(context, "download_failed", url)

            // Show error toastify
            withContext(Dispatchers.Main) {
                // Shown whatever `showToast` says, unlike the success toast.
                Toastify.show(
                    context,
                    "下载失败，请稍后重试或给我留言，感谢您！",
                    ContextCompat.getMainExecutor(context)
                )
            }

            // Returns failure, not retry, so WorkManager does not run it again and the caller must
            // enqueue again.
            return Result.failure()
        }
    }
}
