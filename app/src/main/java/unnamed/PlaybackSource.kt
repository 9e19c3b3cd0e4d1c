package unnamed

/** Where the opera screen plays from: the stream at the opera's url, or the downloaded file. */
sealed interface PlaybackSource

object StreamSource : PlaybackSource

object LocalSource : PlaybackSource
