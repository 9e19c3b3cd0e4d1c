package unnamed

import android.content.Context
import com.telnovan.huangmei.data.model.Opera

/**
 * The now-playing snapshot that the home-screen widget draws, and the last opera played, in the
 * shared preferences "mini_player_widget" (MiniPlayerWidgetUpdater reads the same keys).
 */
object LastPlayedStore {
    private const val PREFS = "mini_player_widget"

    /** The last opera played, or null when none was played or it can't be read. */
    @JvmStatic
    fun getLastPlayed(context: Context): Opera? {
        val json = prefs(context).getString("last_opera_json", null) ?: return null
        return try {
            GsonProvider.gson().fromJson(json, Opera::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }

    /** Stores the snapshot; a non-null [opera] also becomes the last opera played. */
    @JvmStatic
    fun save(context: Context, title: String, subtitle: String, avatar: String, isPlaying: Boolean, opera: Opera?) {
        val editor = prefs(context).edit()
            .putString("title", title)
            .putString("subtitle", subtitle)
            .putString("avatar", avatar)
            .putBoolean("is_playing", isPlaying)
        if (opera != null) {
            editor.putString("last_opera_json", GsonProvider.gson().toJson(opera))
        }
        editor.apply()
    }

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
