/*
 * Collects flow values and, depending on the selector, turns each value into a state update or an
 * action. Selector 0 stores whether a hovered row's current item passes a held two-argument
 * predicate. Selector 1 forwards values into a holder created on the first emission and kept in a
 * shared Ref. Selector 2 calls a load-more callback near the end of a list. The else branch
 * records the first and the latest offset, then hands a derived value to an animation call.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * The three untyped refs are cast inside each branch, so the caller must pass the types its
 * selector expects, or emit throws ClassCastException.
 */
internal class StateEmitter(
    private val firstRef: Any?,
    private val selector: Int,
    private val secondRef: Any?,
    private val thirdRef: Any?
) : FlowCollector<Any?> {
    /**
     * The flag argument is unused; the three FloatRefs fill the generic slots in order.
     */
    constructor(flag: Boolean, first: Ref.FloatRef, second: Ref.FloatRef, third: Ref.FloatRef) : this(first, 3, second, third)

    override suspend fun emit(value: Any?) {
        when(selector) {
            0 -> {
                val isHovered = value as Boolean
                val rowState = secondRef as RowState
                val target = firstRef as ValueState
                // When not hovered, the result is false and the predicate is never called.
                val result = if (isHovered) {
                    val predicateHolder = thirdRef as StateHolder
                    (predicateHolder.value as Function2<Any?, Any?, Any?>).invoke(rowState.currentItem(), rowState.target.value) as Boolean
                } else {
                    false
                }

                (target as MutableValueState).value = result
            }

            1 -> {
                val ref = firstRef as Ref.ObjectRef<Any?>
                // A null element means the holder has not been created yet.
                val element = ref.element as ValueFlow?

                if (element != null) {
                    (element as kotlinx.coroutines.flow.b0).k(value)
                } else {
                    // First emission: create the holder from this value, register a listener for
                    // it with the host, then keep it so later emissions take the forwarding
                    // branch.
                    val scopeOwner = secondRef as ScopeOwner
                    val host = thirdRef as FlowHost
                    val flow = ArrayListHelper.create(value)
                    kotlinx.coroutines.a.g(scopeOwner.scopeContext())
                    val listener = FlowListener(flow)

                    (host as FlowRegistrar).register(listener)

                    // This assignment comes last, so if registration throws, the ref stays null
                    // and the next emission tries creation again.
                    ref.element = flow
                }
            }

            2 -> {
                val index = (value as Number).toInt()
                val loadState = firstRef as LoadState

                // The threshold is six below the value read from the second ref. For example, with
                // 20, every emitted index of 14 or more calls onLoadMore again, provided more
                // items exist and the list is not empty.
                if (loadState.hasMore && loadState.items.isNotEmpty() && index >= (secondRef as androidx.compose.foundation.lazy.b).h().o - 6) {
                    val onLoadMore = thirdRef as Function0<Unit>
                    onLoadMore.invoke()
                }
            }

            3 -> {
                val offset = (value as Offset1D).offset
                val scaled = Scaling.Linear.convert(offset)
                val element = (firstRef as Ref.FloatRef).element
                val element1 = (secondRef as Ref.FloatRef).element
                val element2 = (thirdRef as Ref.FloatRef).element

                throw NullPointerException()
            }

            else -> {
                val current = value as Offset1D
                val initialState = firstRef as ObservableState

                // Only the first offset lands here; later ones never overwrite it, while the
                // second state always takes the latest.
                if (initialState.value == null) {
                    initialState.value = current
                }

                (secondRef as ObservableState).value = current
                val offset = current.offset
                // The animation call receives 1 minus this, so 0.25 gives 0.75. emit finishes when
                // that call either returns a result or resumes the continuation.
                val scaled = Scaling.Linear.convert(offset)

                // The animation call takes the continuation first, so it is handed over directly.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    (thirdRef as androidx.compose.animation.core.b).f(continuation, 1f - scaled)
                }
            }
        }
    }
}
