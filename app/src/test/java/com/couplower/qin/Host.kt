package com.couplower.qin

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The host's part shared by the start runner and the tests: the looper, the screen's text, clicks. */
object Host {
    /** Gives the device a connected Wi-Fi network with internet access, as a phone would have. */
    fun connectWifi() {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Opens Home on a connected phone, as the launcher does, and runs it for [seconds]. */
    fun home(seconds: Long = 6): com.telnovan.huangmei.ui.HomeActivity {
        connectWifi()
        return org.robolectric.Robolectric.buildActivity(com.telnovan.huangmei.ui.HomeActivity::class.java).setup().get().also { run(seconds) }
    }

    /** Opens the screen of the opera [operaId] on a connected phone, as a tapped opera does, and runs it for 4 seconds. */
    fun opera(operaId: String): com.telnovan.huangmei.ui.opera.OperaActivity {
        connectWifi()
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), com.telnovan.huangmei.ui.opera.OperaActivity::class.java).putExtra("opera_id", operaId)
        return org.robolectric.Robolectric.buildActivity(com.telnovan.huangmei.ui.opera.OperaActivity::class.java, intent).setup().get().also { run(4) }
    }

    /** Runs the main looper for [seconds] of clock time, letting background work finish in between. */
    fun run(seconds: Long) {
        repeat((seconds * 10).toInt()) {
            // Compose's own notifier of state changes runs on the first test's looper only; as
            // the Compose test rule does, state written since the last frame is announced here.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
    }

    /** The activity the last step started: checks it is a [cls], creates it and runs it for [seconds]. */
    fun <T : Activity> follow(cls: Class<T>, seconds: Long): T {
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        org.junit.Assert.assertEquals(cls.name, intent.component!!.className)
        return org.robolectric.Robolectric.buildActivity(cls, intent).setup().get().also { run(seconds) }
    }

    /** Opens [path] from [screen] as the app's links do (AdRouter, then the link activity) and follows the screen it opens. */
    fun <T : Activity> openPath(screen: Activity, path: String, cls: Class<T>, seconds: Long): T {
        com.telnovan.huangmei.utils.AdRouter.openUrl(screen, path)
        return followLink(cls, seconds)
    }

    /** The link the last step sent: the link activity takes it, and the screen it opens, a [cls], runs for [seconds]. */
    fun <T : Activity> followLink(cls: Class<T>, seconds: Long): T {
        val link = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        org.robolectric.Robolectric.buildActivity(com.telnovan.huangmei.ui.SchemeFilterActivity::class.java, link).create()
        return follow(cls, seconds)
    }

    /** A small one-colour JPEG named [name] in the app's cache, as a photo the user picks. */
    fun photo(name: String, color: Int, width: Int = 80, height: Int = 80): java.io.File =
        java.io.File(ApplicationProvider.getApplicationContext<Context>().cacheDir, name).also { file ->
            file.outputStream().use { out ->
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
        }

    /** Answers the system's photo picker, which [activity] asked for (by [request]), with [file]. */
    fun pick(activity: Activity, file: java.io.File, request: org.robolectric.shadows.ShadowActivity.IntentForResult = shadowOf(activity).nextStartedActivityForResult) {
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
    }

    /** Starts the stand-in of Taobao's open API (stubs/) on this machine and points the app's setting at it. */
    fun taobaoApi() {
        while (!com.telnovan.huangmei.data.source.local.AppPreferences.lock.isCompleted) Thread.sleep(10)
        com.telnovan.huangmei.data.source.local.AppPreferences[unnamed.LocalKeys.TAOBAO_API_BASE] = com.taobao.openapi.MaterialSearchServer.start()
    }

    /** The visible text of an activity and of the dialog it shows. */
    fun screenText(activity: Activity): List<String> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return texts(activity.window.decorView) + (dialog?.window?.decorView?.let { texts(it) } ?: emptyList())
    }

    /** Visible text of a view tree: TextViews, and the text of Compose semantics nodes. */
    fun texts(view: View): List<String> {
        // Drawing lets each Compose view measure and lay out what it shows (lazy lists compose
        // their items then), so the semantics below hold the screen's current content.
        view.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) semantics(v.semanticsOwner.unmergedRootSemanticsNode).forEach { out += it.first }
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    fun semantics(node: SemanticsNode): List<Pair<String, SemanticsNode>> {
        val out = mutableListOf<Pair<String, SemanticsNode>>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.takeIf { it.isNotBlank() }?.let { out += it to n }
            n.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotBlank() }?.let { out += it to n }
            n.children.forEach { walk(it) }
        }
        walk(node)
        return out
    }

    /** Clicks the first element showing [text]: in a dialog first, then in the activity. */
    fun click(activity: Activity, text: String): Boolean {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return listOfNotNull(dialog?.window?.decorView, activity.window.decorView).any { clickIn(it, text) }
    }

    fun clickIn(view: View, text: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is ViewRootForTest) {
            val hit = semantics(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.first == text }?.second
            var n: SemanticsNode? = hit
            while (n != null) {
                val action = n.config.getOrNull(SemanticsActions.OnClick)?.action
                if (action != null) return action()
                n = n.parent
            }
        }
        if (view is TextView && view.text.toString() == text) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            (v ?: view).performClick()
            return true
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (clickIn(view.getChildAt(i), text)) return true
        return false
    }

}
