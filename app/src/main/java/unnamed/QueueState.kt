package unnamed

import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.tool.music.`PlaybackQueueManager$LoopMode` as LoopMode

/**
 * The play queue as the player, its screens and the widget see it: the items, the index of the
 * current one, the loop mode and whether the current item is playing.
 */
data class QueueState(
    @JvmField val items: List<Opera> = emptyList(),
    @JvmField val index: Int = 0,
    @JvmField val loopMode: LoopMode = LoopMode.LIST,
    @JvmField val playing: Boolean = false
)
