package com.couplower.qin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog

/** Host steps beyond Host.kt: clicks on an icon by its content description, long presses, scrolling a list to a text, typing, ticking. */
object SemanticHost {
    private fun roots(activity: Activity): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)

    private fun nodes(view: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        if (view is ViewRootForTest) {
            fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) nodes(view.getChildAt(i), out)
        return out
    }

    /** Clicks the first element described as [description] (an icon button), in a dialog first. */
    fun clickDescribed(activity: Activity, description: String): Boolean {
        for (root in roots(activity)) {
            var n = nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
            while (n != null) {
                val action = n.config.getOrNull(SemanticsActions.OnClick)?.action
                if (action != null) return action()
                n = n.parent
            }
        }
        return false
    }

    /** Long-presses the first element showing [text], in a dialog first: its Compose long-click action, else the view's. */
    fun longClick(activity: Activity, text: String): Boolean {
        for (root in roots(activity)) {
            var n = nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
            while (n != null) {
                n.config.getOrNull(SemanticsActions.OnLongClick)?.action?.let { return it() }
                n = n.parent
            }
            fun find(v: View): View? = v.takeIf { it is android.widget.TextView && it.text.toString() == text }
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            var v = find(root)
            while (v != null && !v.isLongClickable) v = v.parent as? View
            if (v != null) return v.performLongClick()
        }
        return false
    }

    /** Scrolls the activity's first scrollable list down, step by step, until [text] shows. */
    fun scrollTo(activity: Activity, text: String): Boolean {
        repeat(15) {
            if (Host.screenText(activity).contains(text)) return true
            val scroll = nodes(activity.window.decorView).firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }
                ?: return false
            scroll(0f, 500f)
            Host.run(1)
        }
        return Host.screenText(activity).contains(text)
    }

    /** Types [value] into the text field labelled (or showing) [label], in a dialog first; else into the EditText with that hint or text. */
    fun type(activity: Activity, label: String, value: String) {
        var n: SemanticsNode? = roots(activity).flatMap { nodes(it) }.firstOrNull {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == label ||
                it.config.getOrNull(SemanticsProperties.EditableText)?.text == label
        }
        if (n == null) {
            val edits = generateSequence(roots(activity)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            edits.flatten().filterIsInstance<android.widget.EditText>().first { it.hint?.toString() == label || it.text.toString() == label }.setText(value)
            return
        }
        while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
        n!!.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    }

    /** Clicks the first check box of the screen. */
    fun tick(activity: Activity) {
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!()
    }
}
