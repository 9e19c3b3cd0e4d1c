package unnamed

import java.util.Date

/** The current time for the show queries. */
object DateUtils {
    @JvmStatic
    fun now(): Date = Date()
}
