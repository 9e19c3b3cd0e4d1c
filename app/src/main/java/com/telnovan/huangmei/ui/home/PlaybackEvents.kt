package com.telnovan.huangmei.ui.home

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** What the player tells its screens (the mini player on Home, the acc screen). */
sealed class PlaybackEvent {
    /** The now-playing item or its playing flag changed, or the queue changed. */
    object Changed : PlaybackEvent()

    /** Playback position of the current item, sent about once a second while it plays. */
    class Progress(@JvmField val positionMs: Long, @JvmField val durationMs: Long) : PlaybackEvent() {
        /** Whole percent of the item played, 0 while the duration is unknown. */
        @JvmField
        val percent: Int = if (durationMs > 0) (positionMs * 100 / durationMs).toInt().coerceIn(0, 100) else 0
    }

    /** The player could not play the current item. */
    class Error(@JvmField val message: String) : PlaybackEvent()

    /** Playback was stopped and nothing is loaded any more. */
    object Stopped : PlaybackEvent()
}

/** A hot stream of [PlaybackEvent]s; posting never blocks (the oldest unread events are dropped). */
class PlaybackEventBus {
    private val events = MutableSharedFlow<PlaybackEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val flow: SharedFlow<PlaybackEvent> = events.asSharedFlow()

    fun post(event: PlaybackEvent) {
        events.tryEmit(event)
    }
}

object PlaybackEvents {
    @JvmField
    val bus = PlaybackEventBus()
}
