/*
 * Closes the profile fragment's youth-mode dialog, then has the view model re-read preferences
 * into its state.
 */
package com.telnovan.huangmei.ui.profile

internal class YouthDismissFunction1(
    private val receiver: ProfileFragment
) : () -> Unit {

    override fun invoke() {

        val viewModel = receiver.viewModel

        receiver.youthDialogVisible.value = false
        viewModel.refreshState()
    }
}
