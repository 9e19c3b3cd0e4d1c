package unnamed

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.getApp
import com.telnovan.huangmei.tool.music.PlaybackQueueManager
import com.telnovan.huangmei.tool.music.`PlaybackQueueManager$LoopMode` as LoopMode

/**
 * The app's one play queue ([holder]), kept across runs: the items and the index in the shared
 * preferences "playback_queue", the loop mode in PrefKeys.LOOP_MODE.
 */
object PlaybackQueueStore {
    private const val PREFS = "playback_queue"
    private const val KEY_ITEMS = "items"
    private const val KEY_INDEX = "index"

    @JvmField
    val holder = PlaybackQueueManager(load())

    /** The queue state flow of [holder]. */
    @JvmField
    val queueFlow = holder.state

    /** True when [opera] is the queue's current item; both need an objectId. */
    @JvmStatic
    fun isCurrent(opera: Opera): Boolean {
        val current = holder.current ?: return false
        return current.objectId != null && current.objectId == opera.objectId
    }

    /** Writes the items and the index; the loop mode is stored where it is changed (AppFactory). */
    @JvmStatic
    fun save(context: Context) {
        val state = holder.state.value
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_ITEMS, GsonProvider.gson().toJson(state.items))
            .putInt(KEY_INDEX, state.index)
            .apply()
    }

    private fun load(): QueueState {
        val context = try {
            getApp()
        } catch (e: UninitializedPropertyAccessException) {
            // No application yet (a bare unit test): start with an empty queue.
            return QueueState()
        }
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val items: List<Opera> = try {
            prefs.getString(KEY_ITEMS, null)?.let {
                GsonProvider.gson().fromJson<List<Opera>>(it, object : TypeToken<List<Opera>>() {}.type)
            } ?: emptyList()
        } catch (e: RuntimeException) {
            emptyList()
        }
        val index = prefs.getInt(KEY_INDEX, 0).coerceIn(0, maxOf(0, items.size - 1))
        val mode = LoopMode.entries.getOrElse(AppPreferences.get(PrefKeys.LOOP_MODE, 0)) { LoopMode.LIST }
        return QueueState(items, index, mode, false)
    }
}
