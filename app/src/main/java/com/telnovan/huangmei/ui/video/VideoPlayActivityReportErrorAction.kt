/*
 * Passes 3 and the current video's objectId to showErrorDialog, and throws if the view model holds
 * no video.
 */
package com.telnovan.huangmei.ui.video

internal class VideoPlayActivityReportErrorAction(
    private val receiver: VideoPlayActivity,
) : () -> Unit {
    override fun invoke() {
        receiver.showErrorDialog(3, receiver.viewModel.video!!.objectId)
    }
}
