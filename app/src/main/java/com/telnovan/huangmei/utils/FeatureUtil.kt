/*
 * Answers feature and channel questions for the app and keeps its remote settings: updateConfig
 * copies an OnlineConfig and its JSON feature switches into AppPreferences, and isReviewVersion
 * and isShowArtistFlower read values written there, so their answers change only after a config
 * has been applied. It also checks the build channel against manifest meta-data, tracks a one-day
 * window from the first launch, and adds three launcher shortcuts that each open a list screen.
 */
package com.telnovan.huangmei.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.couplower.qin.R
import com.google.gson.Gson
import com.telnovan.huangmei.data.model.FeatureSwitch
import com.telnovan.huangmei.data.model.OnlineConfig
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.data.source.local.CacheManager
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.artist.ArtistListActivity
import com.telnovan.huangmei.ui.drama.DramasActivity
import com.telnovan.huangmei.ui.opera.OperasActivity
import java.util.Locale
import unnamed.LocalKeys
import unnamed.getMetaDataValue

@Suppress("unused")
object FeatureUtil {
    @JvmStatic
    fun isChannel(context: Context, channel: Channel): Boolean {
        // True for the "mi" channel whatever the meta-data says, and otherwise when the channel
        // name matches the DEVELOP meta-data value case-insensitively; missing meta-data makes
        // that second test false.
        return (channel.name.lowercase(Locale.ROOT) == "mi"
                || channel.name.lowercase(Locale.ROOT) == getMetaDataValue(context, "DEVELOP")?.lowercase(Locale.ROOT))
    }

    @JvmStatic
    fun isReviewVersion(context: Context): Boolean {
        val reviewVersion = AppPreferences[LocalKeys.REVIEWING_APP_VERSION]
        // Stored values 0 and 320 count as review on any channel, -320 only on the REVIEW channel,
        // and every other value is not review.
        return reviewVersion == 0 || reviewVersion == 320 || ((reviewVersion == -320) && isChannel(
            context = context,
            channel = Channel.REVIEW
        ))
    }

    @JvmStatic
    fun isQinRegion(): Boolean {
        val regions = arrayOf("yue", "jing", "yu", "qin", "ping", "guang")
        return regions.asList().contains("qin")
    }

    @JvmStatic
    fun isQinRegionExtended(): Boolean {
        val regions = arrayOf("hmm", "hmmi", "yue", "jing", "yu", "qin", "ping", "chuan", "guang", "kun")
        return regions.asList().contains("qin")
    }

    @JvmStatic
    fun isFirstOpenToday(): Boolean {
        val key = LocalKeys.FIRST_LAUNCH_TIME
        val last = AppPreferences[key]
        val current = System.currentTimeMillis()
        // The first call stores the current time and returns true; later calls compare against
        // that stored time, which this method never rewrites, so they return true only while under
        // 86,400,000 ms (24 hours) have passed since it.
        if (last == 0L) {
            AppPreferences[key] = current
            return true
        }
        return current - last < 86_400_000
    }

    fun addShortcut(activity: BaseActivity, shortcut: ShortcutInfoCompat) {
        // Failures from pushing the shortcut are logged and dropped, so a rejected push does not
        // stop addShortcuts from adding the rest.
        try {
            ShortcutManagerCompat.pushDynamicShortcut(activity, shortcut)
        } catch (e: IllegalArgumentException) {
            e.message?.let { Log.e(">>>>>>>>>>>>", it) } ?: Log.e(">>>>>>>>>>>>", "log message is null")
        } catch (e: IllegalStateException) {
            e.message?.let { Log.e(">>>>>>>>>>>>", it) } ?: Log.e(">>>>>>>>>>>>", "log message is null")
        }
    }

    /**
     * Each shortcut is checked when it is built; a shortcut without a label or an intent throws
     * IllegalArgumentException there, which also skips every shortcut after it.
     */
    fun addShortcuts(activity: BaseActivity) {
        // 添加艺术家快捷方式
        // ShortcutInfoCompat.Builder.build() refuses a shortcut without a label or an intent.
        val artistShortcut = ShortcutInfoCompat.Builder(activity, "artist")
            .setShortLabel(activity.getString(R.string.top_artist))
            .setLongLabel(activity.getString(R.string.top_artist))
            .setIcon(IconCompat.createWithResource(activity, com.telnovan.huangmei.R.drawable.ic_home_artist))

        // The intent carries ACTION_MAIN because the platform requires an action on every shortcut
        // intent; the same holds for the opera and drama intents below.
        val artistIntent = Intent(
            activity,
            ArtistListActivity::class.java
        ).setAction(Intent.ACTION_MAIN)
        artistShortcut.setIntents(arrayOf(artistIntent))
        addShortcut(activity, artistShortcut.build())

        // 添加剧目快捷方式
        // ShortcutInfoCompat.Builder.build() refuses a shortcut without a label or an intent.
        val operaShortcut = ShortcutInfoCompat.Builder(activity, "opera")
            .setShortLabel(activity.getString(R.string.opera_operas))
            .setLongLabel(activity.getString(R.string.opera_operas))
            .setIcon(IconCompat.createWithResource(activity, com.telnovan.huangmei.R.drawable.ic_sc_opera))

        val operaIntent = Intent(activity, OperasActivity::class.java).setAction(Intent.ACTION_MAIN)
        operaShortcut.setIntents(arrayOf(operaIntent))
        addShortcut(activity, operaShortcut.build())

        // 添加经典戏剧快捷方式
        // ShortcutInfoCompat.Builder.build() refuses a shortcut without a label or an intent.
        val dramaShortcut = ShortcutInfoCompat.Builder(activity, "show")
            .setShortLabel(activity.getString(R.string.classic_drama))
            .setLongLabel(activity.getString(R.string.classic_drama))
            .setIcon(IconCompat.createWithResource(activity, com.telnovan.huangmei.R.drawable.ic_sc_show))

        val dramaIntent = Intent(activity, DramasActivity::class.java).setAction(Intent.ACTION_MAIN)
        dramaShortcut.setIntents(arrayOf(dramaIntent))
        addShortcut(activity, dramaShortcut.build())
    }

    @JvmStatic
    fun isShowArtistFlower(): Boolean {
        return AppPreferences[LocalKeys.SHOW_ARTIST_FLOWER]
    }

    suspend fun updateConfig(config: OnlineConfig) {
        // The two tag lists are written only when the config has text for them, so an empty value
        // keeps the stored one; the fields after them are written as they come.
        if (!TextUtils.isEmpty(config.facemergeModelTags)) {
            AppPreferences[LocalKeys.FACEMERGE_MODEL_TAGS] = config.facemergeModelTags
        }
        if (!TextUtils.isEmpty(config.videoTypeTags)) {
            AppPreferences[LocalKeys.VIDEO_TYPE_TAGS] = config.videoTypeTags
        }
        AppPreferences[LocalKeys.HOME_KEYWORD] = config.homeKeyword
        AppPreferences[LocalKeys.HOME_SEARCH_KEYWORD] = config.homeSearchKeyword
        AppPreferences[LocalKeys.SF_LEVEL] = config.sfLevel
        AppPreferences[LocalKeys.SHOW_MPS] = config.showMps
        AppPreferences[LocalKeys.USER_AGREEMENT] = config.userAgreement
        AppPreferences[LocalKeys.HOME_ICONS] = config.homeIcons
        AppPreferences[LocalKeys.AD_THRESHOLD] = config.adThreshold
        // A stored -1 review version is never replaced by the config, so it stays fixed across
        // updates; any other stored value takes the config's.
        if (AppPreferences[LocalKeys.REVIEWING_APP_VERSION, 0] != -1) {
            AppPreferences[LocalKeys.REVIEWING_APP_VERSION] = config.reviewingAppVersion
        }
        try {
            val kfs = config.fs
            // A null fs string makes Gson return null, so the next line throws, and malformed JSON
            // throws here; either way the outer catch is reached before any switch below is
            // written.
            val fs = Gson().fromJson(kfs, FeatureSwitch::class.java)

            AppPreferences[LocalKeys.SHOW_FACE_AI] = fs.showFaceAI
            AppPreferences[LocalKeys.SHOW_ARTIST_FLOWER] = fs.showArtistFlower
            AppPreferences[LocalKeys.AD_GAP_TIME_SECOND] = fs.adGapTimeSecond
            val artistVersion = fs.artistVersion
            // The cached artist data is cleared only when the new version is higher than the
            // stored one (default 0), e.g. stored 3 and new 4 clears while new 3 or 2 doesn't; the
            // new version is then stored even when it is lower.
            if (artistVersion > AppPreferences[LocalKeys.ARTIST_VERSION, 0]) {
                CacheManager.clear("data_artist")
            }
            try {
                // A failure here stops the remaining writes in this block but keeps the switches
                // and cache clearing already done.
                AppPreferences[LocalKeys.ARTIST_VERSION] = artistVersion
                AppPreferences[LocalKeys.SHOW_SPLASH_AD] = fs.showSplashAd
                AppPreferences[LocalKeys.SHOW_VIDEOS] = fs.showVideos
                AppPreferences[LocalKeys.SEARCH_NEWS] = fs.searchNews
                AppPreferences[LocalKeys.GATHER_S_INFO] = fs.gatherSInfo
            } catch (e: Exception) {
                // 写入失败时忽略
            }
        } catch (e: Exception) {
            // 功能开关解析失败时忽略
        }
    }
}
