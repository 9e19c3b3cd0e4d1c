package unnamed

/** Server text as the user reads it; see [QueryValueHelper.convertText]. */
object TextConverter {
    @JvmStatic
    fun <T : String?> convert(text: T): T = QueryValueHelper.convertText(text)
}
