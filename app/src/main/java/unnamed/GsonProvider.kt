package unnamed

import com.google.gson.Gson

/** The app's one Gson instance, for caches and stored JSON. */
object GsonProvider {
    private val instance: Gson by lazy { Gson() }

    @JvmStatic
    fun gson(): Gson = instance

    @JvmStatic
    fun get(): Gson = instance
}
