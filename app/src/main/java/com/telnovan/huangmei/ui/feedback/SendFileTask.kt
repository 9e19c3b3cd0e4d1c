/*
 * Decodes the image at a given path on the IO dispatcher, saves the bitmap to a file through
 * ArrayListHelper, and answers the pending web file chooser callback with that file's Uri. A null
 * path, a failed decode or a null save result answers null instead.
 */
package com.telnovan.huangmei.ui.feedback

import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.ValueCallback
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ArrayListHelper

class SendFileTask(
    private val scope: CoroutineScope
) {
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    fun execute(filePath: String?) {
        scope.launch {
            val compressedFilePath = withContext(Dispatchers.IO) {
                filePath?.let { path ->
                    BitmapFactory.decodeFile(path)?.let { bitmap ->
                        ArrayListHelper.saveBitmapToFile(bitmap)
                    }
                }
            }

            if (compressedFilePath != null) {
                val uri = Uri.fromFile(File(compressedFilePath))
                fileChooserCallback?.onReceiveValue(arrayOf(uri))
            } else {
                fileChooserCallback?.onReceiveValue(null)
            }
            // Cleared so each callback is answered only once; set fileChooserCallback before
            // execute or the result goes nowhere.
            fileChooserCallback = null
        }
    }
}
