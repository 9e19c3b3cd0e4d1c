package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.ui.search.SearchResActivity
import com.telnovan.huangmei.ui.video.VideoListActivity
import java.io.Serializable
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * One tab of the video list: its [title], the video category it shows ([category], the vType the
 * repository filters on; 0 all, 1 most played) and [weight], the share of the tab bar it takes.
 * [countText] is the number shown beside the title.
 */
class VideoTab(
    @JvmField var title: String,
    @JvmField var countText: String,
    @JvmField var category: Int,
    @JvmField var selected: Boolean,
) {
    @JvmField var weight: Int = 0

    constructor(title: String, category: Int, weight: Int) : this(title, "0", category, false) {
        this.weight = weight
    }
}

/** The Gson type of a saved tab list (PrefKeys.VIDEO_TABS). */
class VideoTabListType : TypeToken<ArrayList<VideoTab>>()

/** An app-wide event: a video was opened (by its objectId). */
data class VideoOpenEvent(val objectId: String)

/** Events between screens that outlive one screen (video opened ...). */
object AppEventFlow {
    @JvmField
    val mutableEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    @JvmField
    val events: SharedFlow<Any> = mutableEvents
}

/** A video was played (VideoEventBus). */
data class VideoPlayedEvent(val objectId: String)

/** The stream of video events that the album screen follows. */
class VideoEvents {
    val mutable = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val flow: SharedFlow<Any> = mutable
}

object VideoEventBus {
    @JvmField
    val events = VideoEvents()
}

/** Reading extras the way each Android version wants it. */
object IntentExtras {
    @JvmStatic
    fun <T : Serializable> getSerializableExtra(intent: Intent, name: String, clazz: Class<T>): T? =
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(name, clazz)
        } else {
            @Suppress("DEPRECATION")
            clazz.cast(intent.getSerializableExtra(name)?.takeIf { clazz.isInstance(it) })
        }
}

/** The video screens' extra reader: a video travels as a Serializable under its key. */
object IntentUtils {
    @JvmStatic
    fun <T : Serializable> getParcelable(intent: Intent, name: String, clazz: Class<T>): T? =
        IntentExtras.getSerializableExtra(intent, name, clazz)
}

/** The executor toasts are posted on: the main thread. */
object ToastDefaults {
    @JvmStatic
    fun durationFor(context: Context): Executor = ContextCompat.getMainExecutor(context)
}

object ThemeUtils {
    /** With [day] true the screen keeps the light theme whatever the system's night mode. */
    @JvmStatic
    fun setDayTheme(activity: Activity, day: Boolean) {
        if (day && activity is AppCompatActivity) {
            activity.delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
    }

    /** The executor toasts are posted on. */
    @JvmStatic
    fun toastTheme(context: Context): Executor = ContextCompat.getMainExecutor(context)
}

/** Opens the videos the user liked. */
object FavoriteNavigator {
    @JvmStatic
    fun openFavorite(context: Context, mine: Boolean) {
        context.startActivity(Intent(context, VideoListActivity::class.java).putExtra("show_mine", mine))
    }
}

/** Puts a view made in code into a new parent: it leaves the one it had. */
object ViewHelper {
    @JvmStatic
    fun attach(activity: Activity, view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

object VideoUtils {
    /** Tags with full-width commas and spaces turned into plain commas, blank parts dropped. */
    @JvmStatic
    fun normalizeTags(tags: String?): String =
        (tags ?: "").replace('，', ',').replace('、', ',').replace(' ', ',')
            .split(',').map { it.trim() }.filter { it.isNotEmpty() }.joinToString(",")

    private fun sharedPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("video_share", Context.MODE_PRIVATE)

    /** Remembers that the video [objectId] was shared from this device. */
    @JvmStatic
    fun markShared(context: Context, objectId: String?) {
        if (objectId.isNullOrEmpty()) return
        val prefs = sharedPrefs(context)
        val ids = prefs.getStringSet("shared", emptySet())!!.toMutableSet()
        ids.add(objectId)
        prefs.edit().putStringSet("shared", ids).apply()
    }

    /** True when the video [objectId] was shared from this device before. */
    @JvmStatic
    fun isShared(context: Context, objectId: String?): Boolean =
        objectId != null && sharedPrefs(context).getStringSet("shared", emptySet())!!.contains(objectId)
}

/** Starts a service of the app; a start the system refuses (app in the background) is dropped. */
object ServiceStarter {
    @JvmStatic
    fun start(context: Context, intent: Intent) {
        try {
            context.startService(intent)
        } catch (e: IllegalStateException) {
            // not allowed while the app is in the background
        }
    }
}

/** A tag of the video screen was tapped: its search results open. */
object TextHandler {
    @JvmStatic
    fun handle(context: Context, text: String) {
        if (text.isBlank()) return
        SearchResActivity.start(context, text)
    }
}

/** The values a video share needs from its context: the thread its notes are posted on. */
object ContextValues {
    @JvmStatic
    fun of(context: Context): Executor = ContextCompat.getMainExecutor(context)
}

object VideoActions {
    /**
     * Shares the video [objectId] to another app as text: the app's name and its download page,
     * with the video's id for the app's deep link. Without a receiving app a note says so.
     */
    @JvmStatic
    fun send(context: Context, objectId: String?, executor: Executor) {
        val appName = context.getString(com.couplower.qin.R.string.app_name)
        val text = "$appName 视频 ${objectId ?: ""} http://a.app.qq.com/o/simple.jsp?pkgname=com.couplower.qin"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, context.getString(com.couplower.qin.R.string.share))
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(chooser)
        } catch (e: android.content.ActivityNotFoundException) {
            context.showToast(context.getString(com.couplower.qin.R.string.share_no_app), executor)
        }
    }
}

/** The user's video history (Room, type "video"), and the played event for the album screen. */
object VideoHistory {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun record(video: HmVideo) {
        val id = video.objectId ?: return
        VideoEventBus.events.mutable.tryEmit(VideoPlayedEvent(id))
        scope.launch {
            runCatching {
                RepositoryProvider.historyRepository.value.addHistory(id, "video", GsonProvider.get().toJson(video))
            }
        }
    }
}
