package com.telnovan.huangmei.utils

/** Hears how an upload of FileUtils.uploadFile ended: the uploaded file's URL, or a failure. */
interface FileUploadListener {
    fun upFailed()

    fun upSucceed(s: String)
}
