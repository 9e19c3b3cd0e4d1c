/*
 * Declares a cancellable iterable contract: two receive clauses, cancellation with a reason,
 * result lookup, callback collection, iteration and continuation-based waiting for the next
 * element.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.jvm.internal.ContinuationImpl

interface CancellableIterable {
    val scope: ReceiveClause
    val dispatcher: ReceiveClause
    fun cancel(reason: CancellationException)
    fun getResult(): Any?
    fun collectWith(callback: ReceiveContinuation): Any?
    operator fun iterator(): ElementIterator
    fun awaitNext(callback: ContinuationImpl): Any?
}
