package unnamed

import com.google.gson.Gson

/** The app's one Gson instance; see [GsonProvider]. */
object GsonHolder {
    @JvmStatic
    fun gson(): Gson = GsonProvider.gson()
}
