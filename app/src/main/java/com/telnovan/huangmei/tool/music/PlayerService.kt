package com.telnovan.huangmei.tool.music

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.ui.home.PlaybackEvent
import com.telnovan.huangmei.ui.home.PlaybackEvents
import com.telnovan.huangmei.ui.opera.OperaActivity
import com.telnovan.huangmei.widget.MiniPlayerWidgetUpdater
import unnamed.AppUtils
import unnamed.AudioPage
import unnamed.LastPlayedStore
import unnamed.PlaybackQueueStore
import unnamed.PlayerControls
import unnamed.TransitionUtils
import unnamed.showToast
import com.telnovan.huangmei.tool.music.`PlaybackQueueManager$LoopMode` as LoopMode

/**
 * Plays operas and accompaniments in the background: a foreground media3 session service whose
 * notification is the session's media notification. The player itself ([PlayerEngine]) lives in the
 * process, so the commands below act at once; the service keeps it in the foreground and gives it
 * the media session. Screens and the widget send it the intent actions below.
 */
class PlayerService : MediaSessionService() {
    private var session: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        val player = PlayerEngine.player(this)
        session = MediaSession.Builder(this, player)
            .setSessionActivity(activityIntent(PlayerControls.getPlayingTarget(this)))
            .build()
            .also { addSession(it) }
        instance = this
        running = true
        publish(this)
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val result = if (intent?.action in COMMANDS) {
            handleCommand(this, intent!!)
            START_NOT_STICKY
        } else {
            super.onStartCommand(intent, flags, startId)
        }
        val current = session
        if (current != null && PlayerEngine.hasItem()) {
            // Started with startForegroundService: go to the foreground with the media
            // notification at once.
            onUpdateNotification(current, true)
        } else if (!isPlaying) {
            // Nothing is loaded (e.g. a pause sent to a stopped player): nothing to keep running.
            stopSelf(startId)
        }
        return result
    }

    override fun onDestroy() {
        session?.release()
        session = null
        instance = null
        running = false
        // The player is kept with what it holds, so a later start resumes it; a stop released it.
        PlayerEngine.pause()
        super.onDestroy()
        publish(this)
    }

    private fun activityIntent(target: Intent?): PendingIntent {
        val intent = (target ?: Intent(this, HomeActivity::class.java)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        private const val TAG = "PlayerService"

        /** Loads nowPlaying's url; extra [EXTRA_PLAY] (default true) starts it. */
        const val ACTION_LOAD = "action_opera_load"
        /** Play/pause toggle. */
        const val ACTION_TOGGLE = "action_opera_pause"
        /** Pauses; never starts playback. */
        const val ACTION_PAUSE_FORCE = "action_opera_pause_force"
        const val ACTION_NEXT = "action_play_next"
        /** Extra [EXTRA_SEEK_TO]: the position in whole percent. */
        const val ACTION_SEEK_TO = "action_opera_seek_to"
        const val ACTION_QUEUE_CLEAR = "action_queue_clear"
        /** The loop mode changed in PlaybackQueueStore. */
        const val ACTION_SET_LOOP_MODE = "action_set_loop_mode"
        /** Opens the screen of what is playing (the opera or the acc). */
        const val ACTION_OPEN_PAGE = "action_open_opera_page"
        const val EXTRA_PLAY = "play"
        const val EXTRA_SEEK_TO = "seek_to"

        private val COMMANDS = setOf(
            ACTION_LOAD, ACTION_TOGGLE, ACTION_PAUSE_FORCE, ACTION_NEXT, ACTION_SEEK_TO,
            ACTION_QUEUE_CLEAR, ACTION_SET_LOOP_MODE, ACTION_OPEN_PAGE
        )

        private var instance: PlayerService? = null

        /** True while the service runs (created and not destroyed). */
        @JvmField
        var running = false

        /** True while the player is playing. */
        @JvmField
        var isPlaying = false

        /**
         * The loaded item: "opera" (an Opera) or "acc" (an Acc), and "url", the address played
         * (a local file for a downloaded item). Empty when nothing is loaded.
         */
        @JvmField
        val nowPlaying = HashMap<String, Any>()

        /** Same as [running]. */
        val isRunning: Boolean
            get() = running

        /** True when the loop mode repeats the current item. */
        val repeatSingle: Boolean
            get() = PlaybackQueueStore.holder.state.value.loopMode == LoopMode.SINGLE

        /** Plays [opera] from [url] (its own url when null) and makes it the queue's current item. */
        @JvmStatic
        fun play(context: Context, url: String?, opera: Opera) {
            PlaybackQueueStore.holder.select(opera)
            PlaybackQueueStore.save(context)
            startItem(context, "opera", opera, url ?: opera.url, true)
        }

        /** Same as [play]. */
        @JvmStatic
        fun startPlayback(context: Context, url: String?, opera: Opera) = play(context, url, opera)

        /**
         * Plays [opera] with [queue] (a list screen's operas) as the play queue, and opens its page
         * from [heroView] unless [openPage] is false.
         */
        @JvmStatic
        @JvmOverloads
        fun playOpera2(context: Context, queue: List<Opera>, opera: Opera, heroView: View?, openPage: Boolean = true) {
            PlaybackQueueStore.holder.setQueue(queue, opera)
            play(context, opera.url, opera)
            if (openPage && !opera.objectId.isNullOrEmpty()) {
                val intent = Intent(context, OperaActivity::class.java)
                    .putExtra("opera_id", opera.objectId)
                    .putExtra("opera_avatar", opera.avatar)
                TransitionUtils.startActivity(context, intent, heroView)
            }
        }

        /** Plays the queue's current item; nothing when the queue is empty. */
        @JvmStatic
        fun playQueue(context: Context) {
            val current = PlaybackQueueStore.holder.current ?: return
            startItem(context, "opera", current, current.url, true)
        }

        /** Plays the queue's item at [index]. */
        @JvmStatic
        fun playQueueItem(context: Context, index: Int) {
            val item = PlaybackQueueStore.holder.moveTo(index) ?: return
            PlaybackQueueStore.save(context)
            startItem(context, "opera", item, item.url, true)
        }

        /**
         * Loads [acc] from [url] without starting it (the acc screen's play button starts it); the
         * queue is left as it is.
         */
        @JvmStatic
        fun prepare(context: Context, url: String?, acc: Acc) {
            startItem(context, "acc", acc, url, false)
        }

        /** Adds the items not queued yet to the play queue; returns how many were added. */
        @JvmStatic
        fun addToQueue(context: Context, items: List<Opera>): Int {
            val added = PlaybackQueueStore.holder.add(items)
            if (added > 0) {
                PlaybackQueueStore.save(context)
                PlaybackEvents.bus.post(PlaybackEvent.Changed)
            }
            return added
        }

        /** Removes the queue's item at [index]; what plays goes on. */
        @JvmStatic
        fun removeFromQueue(context: Context, index: Int) {
            PlaybackQueueStore.holder.remove(index)
            PlaybackQueueStore.save(context)
            PlaybackEvents.bus.post(PlaybackEvent.Changed)
        }

        /** Empties the play queue; what plays goes on. */
        @JvmStatic
        fun clearQueue(context: Context) {
            PlaybackQueueStore.holder.clear()
            PlaybackQueueStore.save(context)
            PlaybackEvents.bus.post(PlaybackEvent.Changed)
        }

        /** Play/pause toggle of the loaded item (the queue's current one when nothing is loaded). */
        @JvmStatic
        fun pause(context: Context) {
            handleCommand(context, Intent(context, PlayerService::class.java).setAction(ACTION_TOGGLE))
        }

        /** Pauses what plays when [force] (never starting it); toggles like [pause] otherwise. */
        @JvmStatic
        fun pause(context: Context, force: Boolean) {
            handleCommand(context, Intent(context, PlayerService::class.java).setAction(if (force) ACTION_PAUSE_FORCE else ACTION_TOGGLE))
        }

        /** Plays the queue's next item. */
        @JvmStatic
        fun next(context: Context) {
            handleCommand(context, Intent(context, PlayerService::class.java).setAction(ACTION_NEXT))
        }

        /**
         * Runs a command intent of this service (one of the ACTION_ constants) and keeps the
         * service running while something plays. If the service can't be started in the foreground,
         * a plain start is tried; a second failure is only logged.
         */
        @JvmStatic
        fun sendCommand(context: Context, intent: Intent) {
            handleCommand(context, intent)
        }

        internal fun handleCommand(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_LOAD -> {
                    val play = intent.getBooleanExtra(EXTRA_PLAY, true)
                    PlayerEngine.load(context, nowPlaying["url"] as? String, play, true)
                    if (play) ensureService(context)
                }
                ACTION_TOGGLE -> {
                    if (PlayerEngine.toggle(context)) ensureService(context)
                }
                ACTION_PAUSE_FORCE -> PlayerEngine.pause()
                ACTION_NEXT -> {
                    val next = PlaybackQueueStore.holder.next(false) ?: return
                    PlaybackQueueStore.save(context)
                    startItem(context, "opera", next, next.url, true)
                }
                ACTION_SEEK_TO -> PlayerEngine.seekToPercent(intent.getIntExtra(EXTRA_SEEK_TO, 0))
                ACTION_QUEUE_CLEAR -> clearQueue(context)
                ACTION_SET_LOOP_MODE -> PlaybackEvents.bus.post(PlaybackEvent.Changed)
                ACTION_OPEN_PAGE -> PlayerControls.getPlayingTarget(context)?.let {
                    context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }

        /** Makes [item] ([key] "opera" or "acc") the loaded item and loads [url] into the player. */
        internal fun startItem(context: Context, key: String, item: Any, url: String?, play: Boolean) {
            nowPlaying.clear()
            nowPlaying[key] = item
            if (url != null) nowPlaying["url"] = url
            publish(context)
            PlayerEngine.load(context, url, play, false)
            if (play) ensureService(context)
        }

        /** Stops the player and the service and forgets the loaded item. */
        internal fun stopAll(context: Context) {
            PlayerEngine.release()
            nowPlaying.clear()
            isPlaying = false
            context.stopService(Intent(context, PlayerService::class.java))
            publish(context)
            PlaybackEvents.bus.post(PlaybackEvent.Stopped)
        }

        private fun ensureService(context: Context) {
            if (running || !PlayerEngine.hasItem()) return
            val intent = Intent(context, PlayerService::class.java)
            try {
                ContextCompat.startForegroundService(context, intent)
            } catch (e: Exception) {
                try {
                    context.startService(intent)
                } catch (e1: Exception) {
                    Log.e(">>>>>>>>>>>>", "unexpected exception", e1)
                }
            }
        }

        /**
         * Tells everyone who shows the player what it holds now: the widget's store and the widget,
         * the queue and the acc screen's playing flag, the session's screen and the mini player.
         */
        internal fun publish(context: Context) {
            val app = context.applicationContext
            val info = AppUtils.getNowPlayingInfo()
            LastPlayedStore.save(
                app, info["title"] ?: "", info["subtitle"] ?: "", info["avatar"] ?: "", isPlaying,
                nowPlaying["opera"] as? Opera
            )
            AudioPage.playState.set(isPlaying)
            PlaybackQueueStore.holder.setPlaying(isPlaying)
            instance?.let { service ->
                service.session?.setSessionActivity(service.activityIntent(PlayerControls.getPlayingTarget(service)))
            }
            PlaybackEvents.bus.post(PlaybackEvent.Changed)
            MiniPlayerWidgetUpdater.updateAll(app) {}
        }
    }

    /** The process's one ExoPlayer, used on the main thread. */
    internal object PlayerEngine {
        private var player: ExoPlayer? = null
        private var appContext: Context? = null
        /** The url the player holds. */
        private var loadedUrl: String? = null
        private val handler = Handler(Looper.getMainLooper())

        private val progressTask = object : Runnable {
            override fun run() {
                val p = player ?: return
                PlaybackEvents.bus.post(PlaybackEvent.Progress(p.currentPosition, p.duration.coerceAtLeast(0L)))
                if (p.isPlaying) handler.postDelayed(this, 1000L)
            }
        }

        private val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
                handler.removeCallbacks(progressTask)
                if (playing) handler.post(progressTask)
                appContext?.let { publish(it) }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) onItemEnded()
            }

            override fun onPlayerError(error: PlaybackException) {
                Log.w(TAG, "cannot play ${loadedUrl}", error)
                isPlaying = false
                val context = appContext ?: return
                PlaybackEvents.bus.post(PlaybackEvent.Error(error.errorCodeName))
                context.showToast(context.getString(R.string.play_error))
                publish(context)
            }
        }

        fun player(context: Context): ExoPlayer = player ?: ExoPlayer.Builder(context.applicationContext)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .build()
            .also {
                it.addListener(listener)
                player = it
                appContext = context.applicationContext
            }

        /** True when the player holds an item it can play or is preparing. */
        fun hasItem(): Boolean {
            val p = player ?: return false
            return p.currentMediaItem != null && p.playbackState != Player.STATE_IDLE
        }

        /**
         * Loads [url] with nowPlaying's title and cover; [play] starts it. The same url still held
         * by the player is only started, unless [reload].
         */
        fun load(context: Context, url: String?, play: Boolean, reload: Boolean) {
            val p = player(context)
            if (url.isNullOrBlank()) {
                p.stop()
                p.clearMediaItems()
                loadedUrl = null
                PlaybackEvents.bus.post(PlaybackEvent.Error("no url"))
                context.showToast(context.getString(R.string.play_error))
                return
            }
            if (!reload && url == loadedUrl && p.playbackState != Player.STATE_IDLE) {
                if (play) p.play()
                return
            }
            val info = AppUtils.getNowPlayingInfo()
            val metadata = MediaMetadata.Builder()
                .setTitle(info["title"])
                .setArtist(info["subtitle"])
                .setArtworkUri(info["avatar"]?.takeIf { it.isNotBlank() }?.let(Uri::parse))
                .build()
            p.setMediaItem(MediaItem.Builder().setMediaId(url).setUri(url).setMediaMetadata(metadata).build())
            p.prepare()
            p.playWhenReady = play
            loadedUrl = url
        }

        /** Pauses what plays, or starts what is loaded; returns true when it starts playback. */
        fun toggle(context: Context): Boolean {
            val p = player
            when {
                p != null && p.isPlaying -> {
                    p.pause()
                    return false
                }
                p != null && hasItem() -> {
                    if (p.playbackState == Player.STATE_ENDED) p.seekToDefaultPosition()
                    p.play()
                }
                nowPlaying["url"] is String -> load(context, nowPlaying["url"] as String, true, true)
                PlaybackQueueStore.holder.current != null -> playQueue(context)
                else -> return false
            }
            return true
        }

        fun pause() {
            player?.pause()
        }

        fun seekToPercent(percent: Int) {
            val p = player ?: return
            val duration = p.duration
            if (duration > 0) p.seekTo(duration * percent.coerceIn(0, 100) / 100)
        }

        fun release() {
            handler.removeCallbacks(progressTask)
            player?.removeListener(listener)
            player?.release()
            player = null
            loadedUrl = null
        }

        /**
         * The current item ended: SINGLE loop mode plays it again; an opera goes on with the queue's
         * next item; an acc stays at its end.
         */
        private fun onItemEnded() {
            val context = appContext ?: return
            val p = player ?: return
            if (PlaybackQueueStore.holder.state.value.loopMode == LoopMode.SINGLE) {
                p.seekToDefaultPosition()
                p.play()
                return
            }
            if (nowPlaying["acc"] != null) return
            val next = PlaybackQueueStore.holder.next(true) ?: return
            PlaybackQueueStore.save(context)
            startItem(context, "opera", next, next.url, true)
        }
    }
}
