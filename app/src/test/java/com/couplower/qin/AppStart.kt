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
import org.robolectric.shadows.ShadowDialog
import unnamed.SettingKey

/**
 * The host that starts the app under Robolectric (see README): it creates the activities, runs the
 * looper and follows the activity each step starts; the app's own classes do the rest. For each
 * screen it prints the visible text and saves a PNG under app/target/screens/.
 *
 * System properties: start.activity (class name, default the launcher SplashActivity),
 * start.extras ("key=value;key=int:3;key=bool:true"), start.pref (preference "name=bool:true" set
 * through the app's AppPreferences before the start), start.clicks (steps in turn, separated by
 * "|": a text to click, type:<label>=<text>, desc:<description>, scroll:<text>, tick, back,
 * pick:<image file>), start.seconds (time each screen runs, default 5). The stand-in of Taobao's
 * open API runs on this machine while the app runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStart {
    private val seconds = System.getProperty("start.seconds", "5").toLong()
    private val outDir = File("target/screens").apply { mkdirs() }
    private var shot = 0

    @Test
    fun run() {
        // The app runs in its main process, named after the package as on a device (WorkManager runs work only there).
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        org.robolectric.shadows.ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        Host.connectWifi()
        Host.taobaoApi()
        System.getProperty("start.pref")?.takeIf { it.isNotBlank() }?.let { setPref(it) }
        val name = System.getProperty("start.activity", "com.telnovan.huangmei.ui.SplashActivity")
        val intent = Intent(ApplicationProvider.getApplicationContext(), Class.forName(name))
        System.getProperty("start.extras", "").split(';').filter { it.contains('=') }.forEach { putExtra(intent, it) }
        var current = launch(intent)
        val steps = System.getProperty("start.clicks", "").split('|').filter { it.isNotEmpty() }
        for (step in steps) {
            println(">>> $step")
            val activity = current.get()
            if (!step(activity, step)) println("!!! nothing on the screen takes \"$step\"")
            if (step == "back" && activity.isFinishing) {
                shown.removeAll { it.get().isFinishing }
                current = shown.lastOrNull() ?: current
            }
            current = settle(current)
        }
    }

    /** One step of start.clicks on [activity]; false when nothing on the screen takes it. */
    private fun step(activity: Activity, step: String): Boolean = when {
        step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { (label, text) ->
            runCatching { SemanticHost.type(activity, label, text) }.isSuccess
        }
        step.startsWith("desc:") -> SemanticHost.clickDescribed(activity, step.removePrefix("desc:"))
        step.startsWith("scroll:") -> SemanticHost.scrollTo(activity, step.removePrefix("scroll:"))
        step == "tick" -> runCatching { SemanticHost.tick(activity) }.isSuccess
        step == "back" -> { (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.finish(); true }
        // Answers the system's photo picker, which the screen asked for with the last step.
        step.startsWith("pick:") -> runCatching { Host.pick(activity, File(step.removePrefix("pick:"))) }.isSuccess
        else -> Host.click(activity, step)
    }

    /** The screens opened so far, the last one on top ("back" returns to the one below). */
    private val shown = mutableListOf<ActivityController<Activity>>()

    private fun launch(intent: Intent): ActivityController<Activity> {
        // A link (an implicit intent) opens the activity whose intent filter takes it.
        if (intent.component == null) {
            val target = intent.resolveActivity(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
                ?: error("no activity takes $intent")
            intent.component = target
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        shown += controller
        return settle(controller)
    }

    /** Runs the looper for the screen's time, then follows any activity of the app it started. */
    private fun settle(controller: ActivityController<Activity>): ActivityController<Activity> {
        Host.run(seconds)
        report(controller.get())
        val next = shadowOf(controller.get().application).nextStartedActivity ?: return controller
        if (next.component == null && next.resolveActivity(controller.get().packageManager) == null) {
            // A system screen (the photo picker): a "pick:" step answers it.
            println(">>> asks the system: ${next.action}")
            return controller
        }
        println(">>> started ${next.component?.className ?: next.data}")
        return launch(next)
    }

    private fun report(activity: Activity) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("=== ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}")
        Host.texts(activity.window.decorView).forEach { println("  $it") }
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
