package unnamed

/** A video title as the lists show and tag it: in the app's script, "" for none. */
object TitleFormatter {
    @JvmStatic
    fun format(title: String?): String = QueryValueHelper.formatTitle(title) ?: ""
}
