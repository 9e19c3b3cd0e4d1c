/*
 * Declares typed DataStore preference keys, each paired in a SettingKey with the value read when
 * nothing is stored yet. The string given to each preferencesKey call is the name on disk, so
 * changing it leaves earlier stored values unread.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Settings of the ads, debug tools and list screens. */
object PrefKeys {
    @JvmField val AD_DEBUG_LOG = SettingKey(booleanPreferencesKey("ad_debug_log"), false)
    @JvmField val DEBUG_LOG = SettingKey(booleanPreferencesKey("debug_log"), false)
    @JvmField val debugMode = SettingKey(booleanPreferencesKey("debug_mode"), false)
    @JvmField val debugToast = SettingKey(booleanPreferencesKey("debug_toast"), false)
    /**
     * A whole number of seconds, 60 by default, kept beside lastIAdTime, which holds a Long and
     * starts at 0.
     */
    @JvmField val iAdIntervalSeconds = SettingKey(intPreferencesKey("i_ad_interval_seconds"), 60)
    @JvmField val lastIAdTime = SettingKey(longPreferencesKey("last_i_ad_time"), 0L)
    /** The same stored flag as [LocalKeys.doesPrivacyPermissionAccept]: true while the privacy dialog is still due. */
    @JvmField val privacyNotAccepted = LocalKeys.doesPrivacyPermissionAccept
    @JvmField val networkAccess = SettingKey(intPreferencesKey("network_access"), 1)
    @JvmField val homeEntrances = SettingKey(stringPreferencesKey("home_entrances"), "")
    /**
     * Starts true, as do focusHotFirst and RESET_VIDEO_TAB; every other Boolean key built here
     * starts false.
     */
    @JvmField val imageWallFirstRun = SettingKey(booleanPreferencesKey("image_wall_first_run"), true)
    @JvmField val focusHotFirst = SettingKey(booleanPreferencesKey("focus_hot_first"), true)
    @JvmField val yfyBackground = SettingKey(stringPreferencesKey("yfy_background"), "")
    @JvmField val profileOption = SettingKey(booleanPreferencesKey("profile_option"), false)
    /**
     * From here on, fields have upper-case names in code but lower-case storage names; the storage
     * name, not the field name, identifies the stored value.
     */
    @JvmField val COUNT = SettingKey(intPreferencesKey("count"), 0)
    @JvmField val DEVICE_TOKEN = SettingKey(stringPreferencesKey("device_token"), "")
    @JvmField val GATHER_SHOWS = SettingKey(booleanPreferencesKey("gather_shows"), false)
    @JvmField val LATEST_ORDER = SettingKey(intPreferencesKey("latest_order"), 0)
    /**
     * Stored as a plain Int, 0 when nothing has been written.
     */
    @JvmField val LOOP_MODE = SettingKey(intPreferencesKey("loop_mode"), 0)
    @JvmField val NEWS_ON = SettingKey(booleanPreferencesKey("news_on"), false)
    @JvmField val PUBLISH_COUNT = SettingKey(intPreferencesKey("publish_count"), 0)
    @JvmField val RESET_VIDEO_TAB = SettingKey(booleanPreferencesKey("reset_video_tab"), true)
    @JvmField val SCORE_MV_TIP = SettingKey(intPreferencesKey("score_mv_tip"), 0)
    @JvmField val VIDEO_COUNT = SettingKey(intPreferencesKey("video_count"), 0)
    @JvmField val VIDEO_ORDER = SettingKey(intPreferencesKey("video_order"), 0)
    @JvmField val VIDEO_TABS = SettingKey(stringPreferencesKey("video_tabs"), "")

    /** A flag under a name built at run time, such as "picSearched:" plus a keyword. */
    @JvmStatic
    fun key(name: String, defaultValue: Boolean) = SettingKey(booleanPreferencesKey(name), defaultValue)
}
