package com.telnovan.huangmei.ui.user

import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import org.robolectric.shadows.ShadowLog

/** Test input the Host has no helper for: a plain EditText, the SMS code. */
internal object Screen {
    /** The first plain EditText under [view]. */
    fun edit(view: View): EditText = view as? EditText
        ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOf { runCatching { edit((view as ViewGroup).getChildAt(it)) }.getOrNull() }

    /** The last code the Bmob stand-in logged for [phone]. */
    fun smsCode(phone: String): String =
        ShadowLog.getLogsForTag("BmobSMS").last { it.msg.contains(phone) }.msg.substringAfterLast(": ").trim()
}
