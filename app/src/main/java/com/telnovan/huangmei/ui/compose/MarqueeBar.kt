/*
 * Steps a shared ad index forward every three seconds, but only while the lifecycle owner is
 * resumed; leaving that state pauses the cycling.
 */
package com.telnovan.huangmei.ui.compose

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.data.model.HmAd
import kotlinx.coroutines.delay

internal suspend fun autoAdvance(ads: List<HmAd>, lifecycleOwner: LifecycleOwner, index: MutableIntState) {
    // With zero or one ad there is nothing to rotate.
    if (ads.size <= 1) return
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        while (true) {
            delay(3_000L)
            // The index wraps around: with three ads, index 2 becomes 0.
            index.intValue = (index.intValue + 1) % ads.size
        }
    }
}
