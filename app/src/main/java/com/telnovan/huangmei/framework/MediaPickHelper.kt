package com.telnovan.huangmei.framework

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Lets the user pick a picture for [page]: show() opens the system's picture picker, whose answer
 * comes to the page's onActivityResult under [REQUEST_PICK_IMAGE]. [bottomSheet] is the page's
 * sheet area (the picker needs no sheet of its own).
 */
class MediaPickHelper(bottomSheet: View, private val page: ImagePickPage) {

    /** A screen that picks pictures. */
    interface ImagePickPage {
        fun onImageSelected(uri: Uri)

        fun onImagePickFailed(msg: String)
    }

    fun show() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        try {
            (page as Activity).startActivityForResult(intent, REQUEST_PICK_IMAGE)
        } catch (e: Exception) {
            page.onImagePickFailed("无法打开相册")
        }
    }

    companion object {
        const val REQUEST_PICK_IMAGE = 568
    }
}
