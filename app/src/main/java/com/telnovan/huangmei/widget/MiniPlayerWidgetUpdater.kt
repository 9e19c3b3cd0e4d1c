/*
 * Builds and pushes the mini player home-screen widget's RemoteViews. updateAll reads the saved
 * title, cover URL, play flag and related values from the "mini_player_widget" preferences on a
 * background scope, builds views through buildRemoteViews, and applies them to every placed
 * widget, calling onDone whether the update succeeds or fails. buildRemoteViews sets the title and
 * play/pause icon, fills the cover through applyCover, and wires the root tap to an activity and
 * the two buttons to broadcasts aimed at MiniPlayerWidgetProvider. The cover bitmap and its URL
 * are cached in this object and shared by later updates.
 */
package com.telnovan.huangmei.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.couplower.qin.R
import com.telnovan.huangmei.tool.music.PlayerService
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.ui.opera.OperaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.telnovan.huangmei.data.model.Opera
import unnamed.LastPlayedStore
import unnamed.MiniPlayerState
import unnamed.PlayerControls

object MiniPlayerWidgetUpdater {
    /**
     * SupervisorJob keeps one failed update from cancelling the scope for later updates. One
     * update runs at a time, in call order, so an older one can't finish last and undo a newer one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())
    /**
     * cachedCover and cachedCoverUrl are set and cleared together, so the bitmap is reused only
     * when the requested URL equals the one it was rendered from.
     */
    private var cachedCover: Bitmap? = null
    private var cachedCoverUrl: String? = null


    /**
     * 将封面缩放裁剪为 480x160，并把左侧两角切成圆角；结果连同地址一起缓存。
     * 源图尺寸无效时返回 null。
     */
    fun renderCover(bitmap: Bitmap, coverUrl: String): Bitmap? {
        val finalWidth = 480
        val finalHeight = 160
        val radius = 46f

        if (bitmap.width <= 0 || bitmap.height <= 0) return null
        val matrix = Matrix()
        // Taking the larger ratio makes the image cover the whole 480x160 box and crops the
        // overflowing axis; a 240x240 source gives max(2, 0.667) = 2, so it is drawn at 480x480.
        val scale = maxOf(finalWidth / bitmap.width.toFloat(), finalHeight / bitmap.height.toFloat())
        val scaledH = bitmap.height * scale
        // Places the point 40% down the scaled image at the box's vertical centre (y = 80),
        // clamped so no empty band shows above or below; for the 480x480 case 80 - 192 = -112,
        // which lies inside [-320, 0] and is kept.
        val dy = (80f - scaledH * 0.4f).coerceIn(finalHeight - scaledH, 0f)
        matrix.setScale(scale, scale)
        // Centres the image horizontally; for the 480x480 case the offset is 0.
        matrix.postTranslate((finalWidth - bitmap.width * scale) * 0.5f, dy)
        val paint = Paint().apply { isFilterBitmap = true }
        val temp = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(temp)
        canvas.drawBitmap(bitmap, matrix, paint)
        // With EVEN_ODD, the area inside the rectangle but outside the rounded rectangle is just
        // the two left corners, since only the top-left and bottom-left radii are non-zero.
        val maskPath = Path().apply {
            addRect(0f, 0f, finalWidth.toFloat(), finalHeight.toFloat(), Path.Direction.CW)
            addRoundRect(0f, 0f, finalWidth.toFloat(), finalHeight.toFloat(), floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius), Path.Direction.CW)
            fillType = Path.FillType.EVEN_ODD
        }
        val clearPaint = Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
        // DST_OUT erases the already drawn cover wherever the path is filled, leaving those two
        // corners transparent.
        canvas.drawPath(maskPath, clearPaint)
        cachedCover = temp
        cachedCoverUrl = coverUrl
        return temp
    }

    @JvmStatic
    fun updateAll(context: Context, onDone: () -> Unit) {
        val appContext = context.applicationContext
        val am = AppWidgetManager.getInstance(appContext)
        // With no placed widgets nothing is read or built, but onDone still runs so the caller is
        // not left waiting.
        val ids = am.getAppWidgetIds(
            ComponentName(appContext, MiniPlayerWidgetProvider::class.java)
        )
        if (ids.isEmpty()) {
            onDone()
            return
        }

        scope.launch {
            try {
                val prefs = appContext.applicationContext.getSharedPreferences(
                    "mini_player_widget",
                    Context.MODE_PRIVATE
                )
                // Missing keys fall back to empty strings; avatar holds the cover URL that
                // applyCover uses.
                val title = prefs.getString("title", "") ?: ""
                val subtitle = prefs.getString("subtitle", "")
                    ?: ""
                val avatar = prefs.getString("avatar", "") ?: ""
                val isPlaying = prefs.getBoolean("is_playing", false)
                val lastOperaJson = prefs.getString(
                    "last_opera_json",
                    null
                )

                val state = MiniPlayerState(title, subtitle, avatar, lastOperaJson, isPlaying)
                val views = buildRemoteViews(appContext, state)
                // One RemoteViews is applied to every widget id at once.
                am.updateAppWidget(ids, views)
            } catch (e: Exception) {
                Log.e(">>>>>>>>>>>>", "unexpected exception", e)
            } finally {
                // Runs after success or any caught exception, on the scope's background thread.
                onDone()
            }
        }
    }

    /**
     * A blank URL shows the placeholder and drops the cache; otherwise a cached bitmap for the
     * same URL is reused, or the image is loaded and rendered anew, and any load or render failure
     * falls back to the placeholder with the cache cleared.
     */
    private suspend fun applyCover(views: RemoteViews, context: Context, coverUrl: String) {
        if (coverUrl.isBlank()) {
            cachedCover = null
            cachedCoverUrl = null
            views.setViewVisibility(R.id.iv_cover, View.GONE)
            views.setViewVisibility(R.id.iv_gradient, View.GONE)
            views.setViewVisibility(R.id.iv_cover_placeholder, View.VISIBLE)
            return
        }

        var cover: Bitmap? = null
        if (cachedCover != null && cachedCoverUrl == coverUrl) {
            cover = cachedCover
        } else {
            try {
                // get() blocks the calling thread until Glide finishes loading, which is why this
                // runs on the IO scope when reached from updateAll.
                val glideBitmap = Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(coverUrl)
                    .submit(480,160)
                    .get()
                cover = renderCover(glideBitmap, coverUrl)
            } catch (_: Exception) {
            }
            if (cover == null){
                cachedCover = null
                cachedCoverUrl = null
            }
        }
        if (cover != null) {
            views.setImageViewBitmap(R.id.iv_cover, cover)
            views.setViewVisibility(R.id.iv_cover, View.VISIBLE)
            views.setViewVisibility(R.id.iv_gradient, View.VISIBLE)
            views.setViewVisibility(R.id.iv_cover_placeholder, View.GONE)
        } else {
            cachedCover = null
            cachedCoverUrl = null
            views.setViewVisibility(R.id.iv_cover, View.GONE)
            views.setViewVisibility(R.id.iv_gradient, View.GONE)
            views.setViewVisibility(R.id.iv_cover_placeholder, View.VISIBLE)
        }
    }

    /** The screen of what plays; Home when it has none. */
    private fun createPlayerIntent(context: Context): Intent =
        PlayerControls.getPlayingTarget(context) ?: Intent(context, HomeActivity::class.java)

    private fun loadLastOpera(context: Context): Opera? = LastPlayedStore.getLastPlayed(context)

    internal suspend fun buildRemoteViews(
        context: Context,
        tu: MiniPlayerState
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_mini_player)

        // 标题
        val displayTitle = tu.title.ifBlank { context.getString(R.string.widget_default_subtitle) }
        views.setTextViewText(R.id.tv_title, displayTitle)

        // 播放/暂停图标
        val playIcon = if (tu.isPlaying) com.telnovan.huangmei.R.drawable.ic_mini_pause
        else com.telnovan.huangmei.R.drawable.ic_mini_play
        views.setImageViewResource(R.id.btn_play_pause, playIcon)

        applyCover(views, context, tu.avatar)

        // While PlayerService.nowPlaying is non-empty the tap opens the playing target; otherwise
        // it opens the last played opera from LastPlayedStore, or Home when there is none or its
        // objectId is blank.
        val targetIntent = when {
            PlayerService.nowPlaying.isNotEmpty() -> {
                //进入播放页
                createPlayerIntent(context)
            }
            else -> {
                //进入主体
                val last = loadLastOpera(context)
                if (last == null || last.objectId.isNullOrBlank())
                    Intent(context, HomeActivity::class.java)
                else
                    Intent(context, OperaActivity::class.java).apply {
                        putExtra("opera_id", last.objectId)
                        putExtra("opera_avatar", last.avatar)
                    }
            }
        }
        // The activity is started from outside any activity context, which needs a new task.
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT makes each update overwrite the extras of the
        // same PendingIntent, so the newest opera_id is the one delivered; the buttons use codes 1
        // and 2 so they stay separate.
        val rootPending = PendingIntent.getActivity(
            context, 0, targetIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.widget_root, rootPending)

        // 播放/暂停按钮的点击
        val toggleIntent = Intent(context, MiniPlayerWidgetProvider::class.java).apply {
            // The toggle and next taps are told apart by these package-prefixed action strings.
            action = context.packageName + ".widget.ACTION_TOGGLE_PLAY"
        }
        val togglePending = PendingIntent.getBroadcast(
            context, 1,toggleIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.btn_play_pause, togglePending)

        val nextIntent = Intent(context, MiniPlayerWidgetProvider::class.java).apply {
            action = context.packageName + ".widget.ACTION_NEXT"
        }
        val nextPending = PendingIntent.getBroadcast(
            context, 2, nextIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.btn_next, nextPending)

        return views
    }
}
