package com.telnovan.huangmei.ui.video

import android.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.showToast

/** Runs [block] on the main thread for as long as the screen lives. */
internal fun BaseActivity.launchOnUI(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/**
 * Asks whether to report the content [id] as wrong or unplayable; a confirmed report of a video
 * ([type] 3) adds one to its warningCount.
 */
internal fun BaseActivity.showErrorDialog(type: Int, id: String?) {
    AlertDialog.Builder(this)
        .setTitle(R.string.report_error)
        .setMessage(R.string.report_error_confirm)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.confirm) { _, _ ->
            if (type == 3 && !id.isNullOrEmpty()) {
                HmVideo().apply {
                    objectId = id
                    increment("warningCount")
                }.update(null)
            }
            showToast(getString(R.string.report_submitted), ContextCompat.getMainExecutor(this))
        }
        .show()
}
