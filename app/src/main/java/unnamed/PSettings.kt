package unnamed

/**
 * Which profile menu items this build shows (ProfileActionThunk kind 0 works them out from the
 * channel, WeChat and the user): the mini-program banner, youth mode, my videos, feedback, share,
 * personalization, and the admin badge row.
 */
data class PSettings(
    val minaBanner: Boolean,
    val youthMode: Boolean,
    val mineVideo: Boolean,
    val feedback: Boolean,
    val share: Boolean,
    val personalization: Boolean,
    val showBadge: Boolean,
)
