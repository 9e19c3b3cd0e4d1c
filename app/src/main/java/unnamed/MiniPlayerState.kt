package unnamed

/**
 * What the mini players show of the now-playing item: the bar on Home (title, cover, playing flag,
 * progress in whole percent) and the home-screen widget (which also has a subtitle and the last
 * opera as JSON).
 */
class MiniPlayerState(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val avatar: String,
    @JvmField val lastOperaJson: String?,
    @JvmField val isPlaying: Boolean,
    @JvmField val progress: Int = 0
) {
    /** The Home bar's form; a null cover becomes "". */
    constructor(title: String, avatar: String?, isPlaying: Boolean, progress: Int) :
        this(title, "", avatar ?: "", null, isPlaying, progress)
}
