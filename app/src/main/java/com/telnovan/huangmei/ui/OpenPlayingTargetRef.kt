/*
 * Opens the target that PlayerControls reports as playing, through TransitionUtils, starting from
 * the home activity.
 */
package com.telnovan.huangmei.ui

import unnamed.PlayerControls
import unnamed.TransitionUtils

class OpenPlayingTargetRef(private val receiver: HomeActivity): Function0<Unit> {
    override fun invoke() {
        TransitionUtils.openTarget(
            receiver,
            PlayerControls.getPlayingTarget(receiver),
            null
        )
    }

}
