package unnamed

import android.content.Context
import android.content.Intent
import java.io.Serializable

/**
 * The extra [key] of this intent when it holds a [cls] (put as a Parcelable or as a Serializable:
 * the app's Bmob rows travel as Serializable), else null.
 */
fun <T> Intent.getParcelableExtraCompat(key: String, cls: Class<T>): T? {
    @Suppress("DEPRECATION")
    val value = extras?.get(key)
    return if (cls.isInstance(value)) cls.cast(value) else null
}

/** Same as [getParcelableExtraCompat]. */
fun <T> Intent.getParcelableCompat(key: String, cls: Class<T>): T? = getParcelableExtraCompat(key, cls)

/** The Serializable extra [key] of [intent] when it is a [cls], else null. */
fun <T : Serializable> getSerializableExtraCompat(intent: Intent, key: String, cls: Class<T>): T? =
    intent.getParcelableExtraCompat(key, cls)

/** Tells the user that the screen was opened without the data it shows. */
fun Context.notifyMissingExtras() = showToast("数据错误")
