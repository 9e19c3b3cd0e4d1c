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
 * through the app's AppPreferences before the start), start.clicks (texts to click in turn,
 * separated by "|"), start.seconds (time each screen runs, default 5).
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
        System.getProperty("start.pref")?.takeIf { it.isNotBlank() }?.let { setPref(it) }
        val name = System.getProperty("start.activity", "com.telnovan.huangmei.ui.SplashActivity")
        val intent = Intent(ApplicationProvider.getApplicationContext(), Class.forName(name))
        System.getProperty("start.extras", "").split(';').filter { it.contains('=') }.forEach { putExtra(intent, it) }
        var current = launch(intent)
        val clicks = System.getProperty("start.clicks", "").split('|').filter { it.isNotEmpty() }
        for (text in clicks) {
            println(">>> click \"$text\"")
            if (!Host.click(current.get(), text)) println("!!! no element shows \"$text\"")
            current = settle(current)
        }
    }

    private fun launch(intent: Intent): ActivityController<Activity> {
        // A link (an implicit intent) opens the activity whose intent filter takes it.
        if (intent.component == null) {
            val target = intent.resolveActivity(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
                ?: error("no activity takes $intent")
            intent.component = target
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        return settle(controller)
    }

    /** Runs the looper for the screen's time, then follows any activity it started. */
    private fun settle(controller: ActivityController<Activity>): ActivityController<Activity> {
        Host.run(seconds)
        report(controller.get())
        val next = shadowOf(controller.get().application).nextStartedActivity ?: return controller
        println(">>> started ${next.component?.className}")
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
