/*
 * Opens the image slider screen, then clears the tinder flag in stored preferences and in the
 * fragment's state so both agree.
 */
package com.telnovan.huangmei.ui.home

import android.content.Intent
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.ui.image.ImageSliderActivity
import unnamed.LocalKeys

internal fun openTinder(fragment: HomeImageWallFragment) {
    val context = fragment.hostContext()
    context.startActivity(Intent(context, ImageSliderActivity::class.java))
    AppPreferences[LocalKeys.tinderFlag] = false
    fragment.tinderFlagState.value = false
}
