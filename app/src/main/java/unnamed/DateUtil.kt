package unnamed

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /** Today's date in the device's time zone as "yyyy-MM-dd", the form ratings store in their date field. */
    @JvmStatic
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /**
     * Epoch milliseconds of a show time as the ticket sites write it: "2024.05.01 19:30",
     * "2024-05-01 19:30:00", "2024/05/01" and the like, read in the device's time zone. For a date
     * range ("2024.05.01-05.03") the first day counts. Text that holds no such date gives 0.
     */
    @JvmStatic
    fun toTimeStamp(time: String?): Long {
        if (time.isNullOrBlank()) return 0L
        val text = time.trim().replace('.', '-').replace('/', '-')
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")) {
            val format = SimpleDateFormat(pattern, Locale.CHINA)
            format.isLenient = false
            val position = ParsePosition(0)
            val date = format.parse(text, position)
            if (date != null) return date.time
        }
        return 0L
    }
}
