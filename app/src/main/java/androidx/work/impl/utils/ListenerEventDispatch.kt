/*
 * Hands snapshot values to suspending listener blocks: each call launches one coroutine on the
 * receiving scope, which is also the block's receiver, and returns without waiting for the block.
 */
package androidx.work.impl.utils

import kotlinx.coroutines.launch
import unnamed.EventStreamScope
import unnamed.ListenerScope

// Each dispatch runs the listener block in a new coroutine launched on the receiver.
fun <T> EventStreamScope.dispatchEvents(snapshotData: List<T>, block: suspend EventStreamScope.(T) -> Unit) {
    launch {
        // Items run one after another in a single coroutine, so a suspending block delays the
        // later items.
        snapshotData.forEach {
            block(this@dispatchEvents, it)
        }
    }
}

fun <T> ListenerScope.dispatchEvent(block: suspend ListenerScope.(T) -> Unit, snapshotData: T) {
    launch {
        block(this@dispatchEvent, snapshotData)
    }
}

/**
 * Either or both values may be null; they pass through unchanged.
 */
fun <T> ListenerScope.dispatchEvent(block: suspend ListenerScope.(T?, T?) -> Unit, snapshotData1: T?, snapshotData2: T?) {
    launch {
        block(this@dispatchEvent, snapshotData1, snapshotData2)
    }
}

fun <T> EventStreamScope.dispatchEvent(block: suspend EventStreamScope.(T) -> Unit, snapshotData: T) {
    launch {
        block(this@dispatchEvent, snapshotData)
    }
}

fun <T> EventStreamScope.dispatchEvent(block: suspend EventStreamScope.(T?, T?) -> Unit, snapshotData1: T?, snapshotData2: T?) {
    launch {
        block(this@dispatchEvent, snapshotData1, snapshotData2)
    }
}
