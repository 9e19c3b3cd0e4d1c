package com.telnovan.huangmei.ui.user

import android.app.Activity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import com.couplower.qin.Host
import org.robolectric.shadows.ShadowLog

/** Test input the Host has no helper for: typing into a Compose field, ticking a check box, the SMS code. */
internal object Screen {
    private fun roots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /** Types [value] into the text field labelled (or showing) [label]. */
    fun type(activity: Activity, label: String, value: String) {
        val decor = listOfNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
        var n: SemanticsNode? = decor.flatMap { roots(it) }.flatMap { Host.semantics(it) }.first { it.first == label }.second
        while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
        n!!.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    }

    /** Clicks the first check box of the screen. */
    fun tick(activity: Activity) {
        roots(activity.window.decorView).flatMap { all(it) }
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!()
    }

    /** The first plain EditText under [view]. */
    fun edit(view: View): EditText = view as? EditText
        ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOf { runCatching { edit((view as ViewGroup).getChildAt(it)) }.getOrNull() }

    /** The last code the Bmob stand-in logged for [phone]. */
    fun smsCode(phone: String): String =
        ShadowLog.getLogsForTag("BmobSMS").last { it.msg.contains(phone) }.msg.substringAfterLast(": ").trim()
}
