package unnamed

/** The settings the genre screen reads, under the names it gives them. */
object LocalLab {
    /** Whether news tabs are shown (the same switch the search results read). */
    @JvmField val NEWS_ENABLED = LocalKeys.NEWS_SWITCH

    /** Above 0 when video tabs are shown (the same switch the search results read). */
    @JvmField val VIDEO_LIMIT = LocalKeys.VIDEO_SWITCH
}
