package com.telnovan.huangmei.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import unnamed.FileUploadUtil
import unnamed.UploadCallback

object FileUtils {
    /** A file path for [uri]: a file Uri's own path, else a copy of its content in the app's cache. */
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        return try {
            val copy = File.createTempFile("pick", suffix(context, uri), context.cacheDir)
            context.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
            copy.path
        } catch (e: Exception) {
            null
        }
    }

    /** Uploads the file behind [uri] into [bucket] (FileUploadUtil); [listener] hears the URL or the failure. */
    fun uploadFile(context: Context, uri: Uri?, bucket: String, listener: FileUploadListener) {
        FileUploadUtil.upload(context, uri, bucket, object : UploadCallback {
            override fun onUploaded(url: String) = listener.upSucceed(url)

            override fun onUploadFailed() = listener.upFailed()
        }, if (uri == null) "" else suffix(context, uri))
    }

    /** ".jpg", ".mp4", … after the file's type; empty when it is not known. */
    private fun suffix(context: Context, uri: Uri): String {
        val extension = context.contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        return if (extension.isNullOrEmpty()) "" else ".$extension"
    }
}
