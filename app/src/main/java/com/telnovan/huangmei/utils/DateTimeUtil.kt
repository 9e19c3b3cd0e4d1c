package com.telnovan.huangmei.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtil {
    /** Now as "yyyy-MM-dd HH:mm:ss" in the device's time zone (the form Taobao's open API takes as its timestamp). */
    fun getCurrentTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
}
