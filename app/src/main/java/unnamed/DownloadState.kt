package unnamed

/** Download state of a track, as the player controls show it. */
sealed class DownloadState

object NotDownloadedState : DownloadState()

/** [progress] in whole percent. */
class DownloadingState(@JvmField val progress: Int) : DownloadState()

object DownloadedState : DownloadState()

object FailedState : DownloadState()
