package com.couplower.qin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.telnovan.huangmei.data.source.local.AppPreferences
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SettingKey

/**
 * The host that starts the app under Robolectric (see README): it creates the activities, runs the
 * looper and follows the activity each step starts; the app's own classes do the rest. For each
 * screen it prints the visible text and saves a PNG under app/target/screens/.
 *
 * System properties: start.activity (class name, default the launcher SplashActivity),
 * start.extras ("key=value;key=int:3;key=bool:true"), start.pref (preference "name=bool:true" set
 * through the app's AppPreferences before the start), start.clicks (steps in turn, separated by
 * "|": a text to click, type:<label>=<text>, desc:<description>, long:<text>, scroll:<text>, tick,
 * back, restart, pick:<image file>), start.seconds (time each screen runs, default 5). The stand-in
 * of Taobao's open API runs on this machine while the app runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStart {
    private val seconds = System.getProperty("start.seconds", "5").toLong()
    private val outDir = File("target/screens").apply { mkdirs() }
    private var shot = 0
    private val launcher = "com.telnovan.huangmei.ui.SplashActivity"

    @Test
    fun run() {
        // The app runs in its main process, named after the package as on a device (WorkManager runs work only there).
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        org.robolectric.shadows.ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        Host.connectWifi()
        Host.taobaoApi()
        System.getProperty("start.pref")?.takeIf { it.isNotBlank() }?.let { setPref(it) }
        val name = System.getProperty("start.activity", launcher)
        val intent = Intent(ApplicationProvider.getApplicationContext(), Class.forName(name))
        System.getProperty("start.extras", "").split(';').filter { it.contains('=') }.forEach { putExtra(intent, it) }
        // Frames wait for the clock, as a device's vsync does, so a running animation can't hold the looper.
        ShadowChoreographer.setPaused(true)
        var current = launch(intent, null)
        val steps = System.getProperty("start.clicks", "").split('|').filter { it.isNotEmpty() }
        for (step in steps) {
            println(">>> $step")
            if (step == "restart") {
                // The user closes the app and opens it again from the launcher: every screen goes, what is stored stays.
                shown.reversed().forEach { close(it) }
                current = launch(Intent(app, Class.forName(launcher)), null)
                continue
            }
            if (!step(current.get(), step)) println("!!! nothing on the screen takes \"$step\"")
            current = settle(current)
        }
    }

    /** One step of start.clicks on [activity]; false when nothing on the screen takes it. */
    private fun step(activity: Activity, step: String): Boolean = when {
        step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { (label, text) ->
            runCatching { SemanticHost.type(activity, label, text) }.isSuccess
        }
        step.startsWith("desc:") -> SemanticHost.clickDescribed(activity, step.removePrefix("desc:"))
        step.startsWith("long:") -> SemanticHost.longClick(activity, step.removePrefix("long:"))
        step.startsWith("scroll:") -> SemanticHost.scrollTo(activity, step.removePrefix("scroll:"))
        step == "tick" -> runCatching { SemanticHost.tick(activity) }.isSuccess
        step == "back" -> { (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.finish(); true }
        // Answers the system's photo picker, which the screen asked for with the last step.
        step.startsWith("pick:") -> runCatching { Host.pick(activity, File(step.removePrefix("pick:")), asked!!) }.isSuccess
        else -> Host.click(activity, step)
    }

    /** The screens opened so far, the last one on top; a screen that finishes returns to the one below. */
    private val shown = mutableListOf<ActivityController<Activity>>()

    /** The screen that started each screen, and the start with its request code (a result goes back for one of 0 or more). */
    private val requests = mutableMapOf<Activity, Pair<Activity, ShadowActivity.IntentForResult>>()

    /** The system screen the top screen asked for last (a "pick:" step answers it). */
    private var asked: ShadowActivity.IntentForResult? = null

    private fun launch(intent: Intent, request: Pair<Activity, ShadowActivity.IntentForResult>?): ActivityController<Activity> {
        // A link (an implicit intent) opens the activity whose intent filter takes it.
        if (intent.component == null) {
            val target = intent.resolveActivity(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
                ?: error("no activity takes $intent")
            intent.component = target
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        shown += controller
        request?.let { requests[controller.get()] = it }
        return settle(controller)
    }

    /**
     * Runs the looper for the screen's time, then follows any activity of the app it started, which
     * pauses and stops this one; a screen that finished goes back to the one below it.
     */
    private fun settle(controller: ActivityController<Activity>): ActivityController<Activity> {
        Host.run(seconds)
        val activity = controller.get()
        report(activity)
        val next = shadowOf(activity.application).nextStartedActivity ?: return if (activity.isFinishing) back(controller) else controller
        val request = shadowOf(activity).nextStartedActivityForResult // the same start, with its request code
        if (next.component == null && next.resolveActivity(activity.packageManager) == null) {
            // A system screen (the photo picker): a "pick:" step answers it.
            println(">>> asks the system: ${next.action}")
            asked = request
            return controller
        }
        println(">>> started ${next.component?.className ?: next.data}")
        if (activity.isFinishing) close(controller) else controller.pause().stop()
        return launch(next, activity to request)
    }

    /** The screen below a finished one comes back, with the finished screen's result when it asked for one. */
    private fun back(finished: ActivityController<Activity>): ActivityController<Activity> {
        val below = shown.getOrNull(shown.indexOf(finished) - 1) ?: return finished
        println(">>> back to ${below.get().javaClass.simpleName}")
        finished.pause()
        below.restart()
        requests.remove(finished.get())?.takeIf { (from, it) -> from == below.get() && it.requestCode >= 0 }?.let { (_, it) ->
            shadowOf(below.get()).receiveResult(it.intent, shadowOf(finished.get()).resultCode, shadowOf(finished.get()).resultIntent)
        }
        below.resume()
        shown -= finished
        finished.stop().destroy()
        return settle(below)
    }

    private fun close(finished: ActivityController<Activity>) {
        shown -= finished
        finished.pause().stop().destroy()
    }

    private var toastsShown = 0

    private fun report(activity: Activity) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("=== ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}")
        Host.texts(activity.window.decorView).forEach { println("  $it") }
        // The last toast shown since the last report (a toast with its own view shows that view's text).
        if (ShadowToast.shownToastCount() > toastsShown) {
            println("  --- toast ${ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast().view?.let { Host.texts(it).joinToString(" ") }}")
            toastsShown = ShadowToast.shownToastCount()
        }
        dialog?.let { d -> println("  --- dialog"); Host.texts(d.window!!.decorView).forEach { println("  $it") } }
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            dialog?.window?.decorView?.let { v ->
                canvas.save()
                canvas.translate((root.width - v.width) / 2f, (root.height - v.height) / 2f)
                v.draw(canvas)
                canvas.restore()
            }
            val file = File(outDir, "%02d-%s.png".format(++shot, activity.javaClass.simpleName))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  [png] ${file.absolutePath}")
        }
    }

    private fun putExtra(intent: Intent, spec: String) {
        val (key, raw) = spec.split('=', limit = 2)
        when {
            raw.startsWith("int:") -> intent.putExtra(key, raw.removePrefix("int:").toInt())
            raw.startsWith("bool:") -> intent.putExtra(key, raw.removePrefix("bool:").toBoolean())
            else -> intent.putExtra(key, raw)
        }
    }

    /** Sets one stored preference by its stored name through the app's own AppPreferences. */
    private fun setPref(spec: String) {
        val (key, raw) = spec.split('=', limit = 2)
        val setting: SettingKey<*> = when {
            raw.startsWith("int:") -> SettingKey(intPreferencesKey(key), raw.removePrefix("int:").toInt())
            raw.startsWith("bool:") -> SettingKey(booleanPreferencesKey(key), raw.removePrefix("bool:").toBoolean())
            else -> SettingKey(stringPreferencesKey(key), raw)
        }
        while (!AppPreferences.lock.isCompleted) Thread.sleep(10)
        AppPreferences[setting] = setting.defaultValue
    }
}
