/*
 * Names each setting the app keeps in a DataStore Preferences store. Each entry pairs a typed key,
 * built from its storage name, with a second value of that type. @JvmField turns each entry into a
 * static field of LocalKeys, so Java reads them without getters. The string inside each builder is
 * what is stored. Changing it leaves values saved under the old name unreachable, while renaming
 * the Kotlin field leaves stored data alone.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Settings of the app itself: online config values, first-run flags, user choices. */
object LocalKeys {
    /** True while the privacy dialog is still to be shown at start. */
    @JvmField val doesPrivacyPermissionAccept = SettingKey(booleanPreferencesKey("privacy_not_accepted"), false)
    /**
     * A stored name belongs to one value type. Reading it through a key of another type, such as
     * intPreferencesKey where a long was written, fails with a ClassCastException, so keep each
     * name's builder unchanged.
     */
    @JvmField val REVIEWING_APP_VERSION = SettingKey(intPreferencesKey("reviewing_app_version"), 0)
    @JvmField val REVIEW_MODE = SettingKey(intPreferencesKey("review_mode"), 0)
    /**
     * These two and VIP_AD_TIME are the only long settings here.
     */
    @JvmField val FIRST_LAUNCH_TIME = SettingKey(longPreferencesKey("first_launch_time"), 0L)
    @JvmField val FIRST_OPEN_TIME = SettingKey(longPreferencesKey("first_open_time"), 0L)
    @JvmField val FACEMERGE_MODEL_TAGS = SettingKey(stringPreferencesKey("facemerge_model_tags"), "")
    @JvmField val VIDEO_TYPE_TAGS = SettingKey(stringPreferencesKey("video_type_tags"), "")
    @JvmField val HOME_KEYWORD = SettingKey(stringPreferencesKey("home_keyword"), "")
    @JvmField val HOME_SEARCH_KEYWORD = SettingKey(stringPreferencesKey("home_search_keyword"), "")
    @JvmField val SF_LEVEL = SettingKey(intPreferencesKey("sf_level"), 0)
    @JvmField val SHOW_MPS = SettingKey(booleanPreferencesKey("show_mps"), false)
    @JvmField val USER_AGREEMENT = SettingKey(stringPreferencesKey("user_agreement"), "")
    /** Where the WeChat sign-in API (api.weixin.qq.com in the real app) is reached; this machine by default. */
    @JvmField val WX_API_BASE = SettingKey(stringPreferencesKey("wx_api_base"), "http://127.0.0.1:8080")
    /** Where Taobao's open API (eco.taobao.com in the real app) is reached; this machine by default. */
    @JvmField val TAOBAO_API_BASE = SettingKey(stringPreferencesKey("taobao_api_base"), "http://127.0.0.1:8081")
    @JvmField val HOME_ICONS = SettingKey(stringPreferencesKey("home_icons"), "")
    @JvmField val AD_THRESHOLD = SettingKey(intPreferencesKey("ad_threshold"), 0)
    @JvmField val SHOW_FACE_AI = SettingKey(booleanPreferencesKey("show_face_ai"), false)
    @JvmField val SHOW_ARTIST_FLOWER = SettingKey(booleanPreferencesKey("show_artist_flower"), false)
    @JvmField val AD_GAP_TIME_SECOND = SettingKey(intPreferencesKey("ad_gap_time_second"), 0)
    @JvmField val ARTIST_VERSION = SettingKey(intPreferencesKey("artist_version"), 0)
    @JvmField val SHOW_SPLASH_AD = SettingKey(booleanPreferencesKey("show_splash_ad"), false)
    @JvmField val SHOW_VIDEOS = SettingKey(booleanPreferencesKey("show_videos"), false)
    @JvmField val SEARCH_NEWS = SettingKey(booleanPreferencesKey("search_news"), false)
    @JvmField val GATHER_S_INFO = SettingKey(booleanPreferencesKey("gather_s_info"), false)
    @JvmField val USER_INFO = SettingKey(stringPreferencesKey("user_info"), "")
    @JvmField val VIP_AD_TIME = SettingKey(longPreferencesKey("vip_ad_time"), 0L)
    /**
     * LocalLab.NEWS_ENABLED is this same object, so the genre screen and the search results follow
     * one switch, and any change here reaches both.
     */
    @JvmField val NEWS_SWITCH = SettingKey(booleanPreferencesKey("news_switch"), false)
    @JvmField val NEWS_TAB = SettingKey(booleanPreferencesKey("news_tab"), false)
    /**
     * Shared with LocalLab.VIDEO_LIMIT. Unlike NEWS_SWITCH it is an int, and that alias treats
     * values above 0 as on.
     */
    @JvmField val VIDEO_SWITCH = SettingKey(intPreferencesKey("video_switch"), 0)
    @JvmField val VIDEO_TAB = SettingKey(intPreferencesKey("video_tab"), 0)
    /**
     * Along with LANGUAGE, one of the int settings whose second value is 1 rather than 0.
     */
    @JvmField val VIDEO_LIST_STYLE = SettingKey(intPreferencesKey("video_list_style"), 1)
    @JvmField val FIRST_VIDEO_LOAD = SettingKey(booleanPreferencesKey("first_video_load"), true)
    @JvmField val YOUTH_MODE = SettingKey(booleanPreferencesKey("youth_mode"), false)
    @JvmField val NOTIFICATIONS = SettingKey(booleanPreferencesKey("notifications"), true)
    @JvmField val LANGUAGE = SettingKey(intPreferencesKey("language"), 1)
    @JvmField val ACC_ORDER = SettingKey(intPreferencesKey("acc_order"), 0)
    @JvmField val LATEST_PIC_SORT = SettingKey(intPreferencesKey("latest_pic_sort"), 0)
    @JvmField val WEB_TIP_SHOWN = SettingKey(booleanPreferencesKey("web_tip_shown"), false)
    @JvmField val PUSH_ID = SettingKey(stringPreferencesKey("push_id"), "")
    @JvmField val FOCUS_ID = SettingKey(stringPreferencesKey("focus_id"), "")
    /**
     * These three carry true, like FIRST_VIDEO_LOAD, NOTIFICATIONS and tinderFlag; every other
     * boolean here carries false.
     */
    @JvmField val faceMergeEnabled = SettingKey(booleanPreferencesKey("face_merge_enabled"), true)
    @JvmField val faceModelFirstShow = SettingKey(booleanPreferencesKey("face_model_first_show"), true)
    @JvmField val operaFirstShow = SettingKey(booleanPreferencesKey("opera_first_show"), true)
    /**
     * Stored under a different name from LATEST_PIC_SORT, so the two sort choices are kept apart.
     */
    @JvmField val picSort = SettingKey(intPreferencesKey("pic_sort"), 9999)
    @JvmField val pin = SettingKey(stringPreferencesKey("pin"), "")
    @JvmField val pinFlag = SettingKey(booleanPreferencesKey("pin_flag"), false)
    @JvmField val tinderFlag = SettingKey(booleanPreferencesKey("tinder_flag"), true)
}
