package unnamed

/** Result of [FileUploadUtil.upload]: the uploaded file's URL, or that the upload failed. */
interface UploadCallback {
    fun onUploaded(url: String)

    fun onUploadFailed()
}
