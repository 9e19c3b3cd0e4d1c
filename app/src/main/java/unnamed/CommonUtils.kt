package unnamed

object CommonUtils {
    /** Appends [value] and [suffix] to [builder] and returns the text; a null value is written as "null". */
    @JvmStatic
    fun concat(builder: StringBuilder, value: Any?, suffix: String?): String =
        builder.append(value).append(suffix).toString()
}
