package com.telnovan.huangmei.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import com.couplower.qin.Host
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.tool.music.PlayerService
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.widget.MiniPlayerWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The widget opens Home when nothing was played, shows what plays, and its next button plays the queue's next item. */
@RunWith(RobolectricTestRunner::class)
class MiniPlayerWidgetTest {
    @Test
    fun widgetFollowsPlaybackAndPlaysNext() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val app = screen.application
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(MiniPlayerWidgetProvider::class.java, R.layout.widget_mini_player)
        fun title() = widgets.getViewFor(id).findViewById<TextView>(R.id.tv_title)!!.text.toString()
        // The widget is redrawn on a background thread: wait up to 10 s for the title.
        fun awaitTitle(expected: String) = assertEquals(expected, (1..10).asSequence().map { Host.run(1); title() }.firstOrNull { it == expected } ?: title())
        fun press(action: String) = app.sendBroadcast(Intent(app, MiniPlayerWidgetProvider::class.java).setAction("${app.packageName}.widget.$action"))

        press("ACTION_TOGGLE_PLAY")
        Host.run(1)
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val queue = listOf("op00000001" to "天仙配·夫妻双双把家还", "op00000002" to "女驸马·谁料皇榜中状元").map { (oid, name) ->
            Opera().apply { objectId = oid; title = name; url = "https://example.invalid/media/$oid.mp3" }
        }
        PlayerService.playOpera2(screen, queue, queue[0], null, false)
        awaitTitle("天仙配·夫妻双双把家还")

        press("ACTION_NEXT")
        Host.run(1)
        // The widget sends the command to the player service; the host runs the service with it.
        val command = generateSequence { shadowOf(app).nextStartedService }.first { it.action == PlayerService.ACTION_NEXT }
        Robolectric.buildService(PlayerService::class.java, command).create().startCommand(0, 1)
        awaitTitle("女驸马·谁料皇榜中状元")
        assertEquals("op00000002", (PlayerService.nowPlaying["opera"] as Opera).objectId)
    }
}
