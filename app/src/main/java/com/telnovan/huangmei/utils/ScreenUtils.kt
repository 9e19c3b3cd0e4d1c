package com.telnovan.huangmei.utils

import android.content.Context
import unnamed.DisplayUtils

/** The old screens' name for the display measures (DisplayUtils). */
object ScreenUtils {
    fun getScreenWidth(context: Context): Int = DisplayUtils.screenWidth(context)

    fun getDensity(context: Context): Float = DisplayUtils.density(context)
}
