/*
 * Holds one private observable enabled flag, starting as false.
 */
package com.telnovan.huangmei.mvvm.image

import androidx.databinding.ObservableBoolean

class LivePicPublishViewModel {
    private var enabled = ObservableBoolean(false)
}
