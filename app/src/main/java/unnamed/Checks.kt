package unnamed

/**
 * App-side checks. (The other members callers use under this name are library functions; see
 * the name list.)
 */
object Checks {
    /** Stops with an IllegalArgumentException carrying [message], e.g. a shortcut without a label. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
