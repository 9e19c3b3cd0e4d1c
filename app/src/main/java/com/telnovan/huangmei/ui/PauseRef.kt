/*
 * Wraps MiniPlayerViewModel.pause as a no-argument callback for the play/pause button.
 */
package com.telnovan.huangmei.ui

import com.telnovan.huangmei.ui.home.MiniPlayerViewModel

class PauseRef(private val receiver: MiniPlayerViewModel) : Function0<kotlin.Unit> {
    override fun invoke() {
        receiver.pause()
    }
}
