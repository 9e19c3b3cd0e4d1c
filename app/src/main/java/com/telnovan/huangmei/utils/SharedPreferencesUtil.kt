package com.telnovan.huangmei.utils

import android.content.Context
import com.telnovan.huangmei.framework.BaseApplication

/** The app's plain stored settings (the "telnovan" preferences file). */
object SharedPreferencesUtil {
    private val prefs get() = BaseApplication.instance.getSharedPreferences("telnovan", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    /** The text stored under [key], or [defaultValue]. */
    fun h(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    /** Stores the flag [value] under [key]. */
    fun i(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
