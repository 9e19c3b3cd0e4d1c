package com.telnovan.huangmei.tool.music

import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.QueueState
import kotlin.random.Random
import com.telnovan.huangmei.tool.music.`PlaybackQueueManager$LoopMode` as LoopMode

/**
 * How the queue goes on when an item ends. The stored value is the ordinal (PrefKeys.LOOP_MODE), and
 * AppFactory cycles through the modes in this order.
 *
 * Java callers name it `PlaybackQueueManager$LoopMode`, so it is a top-level class under that name.
 */
enum class `PlaybackQueueManager$LoopMode` {
    /** Plays the queue in order and starts again after the last item. */
    LIST,
    /** Repeats the current item. */
    SINGLE,
    /** Picks another item of the queue at random. */
    SHUFFLE
}

/**
 * The play queue: its items, the current index and the loop mode, held in [state]. An item is
 * matched by its objectId, or by its url when it has no id.
 */
class PlaybackQueueManager(initial: QueueState) {
    @JvmField
    val state = MutableStateFlow(initial)

    /** The current item, or null for an empty queue. */
    val current: Opera?
        get() = state.value.let { it.items.getOrNull(it.index) }

    fun indexOf(opera: Opera): Int = state.value.items.indexOfFirst { sameItem(it, opera) }

    /** Replaces the queue with [items] (those with a url) and makes [selected] current. */
    fun setQueue(items: List<Opera>, selected: Opera) {
        val playable = items.filter { !it.url.isNullOrBlank() }.distinctBy { key(it) }.toMutableList()
        var index = playable.indexOfFirst { sameItem(it, selected) }
        if (index < 0) {
            playable.add(0, selected)
            index = 0
        }
        state.update { it.copy(items = playable, index = index) }
    }

    /**
     * Makes [opera] current: the queued copy when it is in the queue, else it is inserted after the
     * current item.
     */
    fun select(opera: Opera) {
        state.update { s ->
            val at = s.items.indexOfFirst { sameItem(it, opera) }
            if (at >= 0) {
                s.copy(index = at)
            } else {
                val insertAt = if (s.items.isEmpty()) 0 else (s.index + 1).coerceIn(0, s.items.size)
                s.copy(items = s.items.toMutableList().apply { add(insertAt, opera) }, index = insertAt)
            }
        }
    }

    /** Appends the items that are not queued yet; returns how many were added. */
    fun add(items: List<Opera>): Int {
        var added = 0
        state.update { s ->
            val list = s.items.toMutableList()
            added = 0
            for (item in items) {
                if (list.none { sameItem(it, item) }) {
                    list.add(item)
                    added++
                }
            }
            s.copy(items = list, index = if (s.items.isEmpty() && list.isNotEmpty()) 0 else s.index)
        }
        return added
    }

    /** Makes the item at [index] current; returns it, or null for an index outside the queue. */
    fun moveTo(index: Int): Opera? {
        val s = state.value
        if (index !in s.items.indices) return null
        state.update { it.copy(index = index) }
        return s.items[index]
    }

    /** Removes the item at [index]; the current item stays current when another one is removed. */
    fun remove(index: Int) {
        state.update { s ->
            if (index !in s.items.indices) return@update s
            val list = s.items.toMutableList().apply { removeAt(index) }
            val newIndex = when {
                list.isEmpty() -> 0
                index < s.index -> s.index - 1
                else -> s.index.coerceAtMost(list.size - 1)
            }
            s.copy(items = list, index = newIndex)
        }
    }

    fun clear() {
        state.update { it.copy(items = emptyList(), index = 0) }
    }

    fun setLoopMode(mode: LoopMode) {
        state.update { it.copy(loopMode = mode) }
    }

    fun setPlaying(playing: Boolean) {
        state.update { it.copy(playing = playing) }
    }

    /**
     * Moves to the item after the current one and returns it: the next in order, wrapping at the end,
     * or a random other one in SHUFFLE mode. [endOfItem] is true when the current item has finished:
     * SINGLE mode then stays on it. Null for an empty queue.
     */
    fun next(endOfItem: Boolean): Opera? {
        val s = state.value
        if (s.items.isEmpty()) return null
        val nextIndex = when {
            endOfItem && s.loopMode == LoopMode.SINGLE -> s.index
            s.loopMode == LoopMode.SHUFFLE && s.items.size > 1 ->
                (s.index + 1 + Random.nextInt(s.items.size - 1)) % s.items.size
            else -> (s.index + 1) % s.items.size
        }
        return moveTo(nextIndex)
    }

    companion object {
        private fun key(opera: Opera): String = opera.objectId ?: opera.url ?: ""

        @JvmStatic
        fun sameItem(a: Opera, b: Opera): Boolean =
            if (a.objectId != null || b.objectId != null) a.objectId == b.objectId else a.url == b.url
    }
}
