/*
 * Collects a stream of numbers and reports the direction of each change relative to the last value
 * seen. That last value lives in a caller-owned Ref.LongRef, so it survives between emissions and
 * the caller can seed it. A negative stored value means there is no baseline yet, so the first
 * emission only records itself. Every selector except 5 reports true when the value rises, while 5
 * reports true when it falls.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * longRef is mutated on every emit, so two collectors sharing one ref would also share one
 * baseline.
 */
internal class LongChangeEmitter(
    private val longRef: Ref.LongRef,
    private val onChanged: (direction: Boolean) -> Unit,
    private val selector: Int
) : FlowCollector<Any?> {
    /**
     * Each call reads the previous value, may call onChanged, then stores the new value. Storing
     * first would make every comparison equal.
     */
    override suspend fun emit(value: Any?) {
        when(selector) {
            0 -> {
                // A non-Number value fails the cast with ClassCastException. toLong truncates
                // fractions, so 2.9 and 2.1 both become 2 and compare equal.
                val currentValue = (value as Number).toLong()
                val common = longRef.element

                // Example: stored 5 and value 8 gives onChanged(true), then 8 is stored. Stored −1
                // gives no call and only stores the value. An equal value gives no call.
                if (common >= 0 && currentValue != common) {
                    onChanged(currentValue > common)
                }

                // The value is stored even when no callback ran, so the first value becomes the
                // baseline. A negative emitted value returns the ref to the no-baseline state, so
                // the next emission is not reported.
                longRef.element = currentValue
            }

            1 -> {
                val currentValue = (value as Number).toLong()
                val common = longRef.element

                if (common >= 0 && currentValue != common) {
                    onChanged(currentValue > common)
                }

                longRef.element = currentValue
            }

            2 -> {
                val currentValue = (value as Number).toLong()
                val common = longRef.element

                if (common >= 0 && currentValue != common) {
                    onChanged(currentValue > common)
                }

                longRef.element = currentValue
            }

            3 -> {
                val currentValue = (value as Number).toLong()
                val common = longRef.element

                if (common >= 0 && currentValue != common) {
                    onChanged(currentValue > common)
                }

                longRef.element = currentValue
            }

            4 -> {
                val currentValue = (value as Number).toLong()
                val common = longRef.element

                if (common >= 0 && currentValue != common) {
                    onChanged(currentValue > common)
                }

                longRef.element = currentValue
            }

            5 -> {
                val currentValue = (value as Number).toLong()
                val common = longRef.element

                if (common >= 0 && currentValue != common) {
                    // The comparison is inverted here: stored 5 and value 8 gives
                    // onChanged(false), while value 3 gives onChanged(true).
                    onChanged(currentValue < common)
                }

                longRef.element = currentValue
            }

            6 -> {
                val currentValue = (value as Number).toLong()
                val common = longRef.element

                if (common >= 0 && currentValue != common) {
                    onChanged(currentValue > common)
                }

                longRef.element = currentValue
            }

            7 -> {
                val currentValue = (value as Number).toLong()
                val common = longRef.element

                if (common >= 0 && currentValue != common) {
                    onChanged(currentValue > common)
                }

                longRef.element = currentValue
            }

            8 -> {
                val currentValue = (value as Number).toLong()
                val common = longRef.element

                if (common >= 0 && currentValue != common) {
                    onChanged(currentValue > common)
                }

                longRef.element = currentValue
            }

            9 -> {
                val currentValue = (value as Number).toLong()
                val common = longRef.element

                if (common >= 0 && currentValue != common) {
                    onChanged(currentValue > common)
                }

                longRef.element = currentValue
            }

            10 -> {
                val currentValue = (value as Number).toLong()
                val common = longRef.element

                if (common >= 0 && currentValue != common) {
                    onChanged(currentValue > common)
                }

                longRef.element = currentValue
            }

            else -> {
                // Selectors outside 0–10 follow the rising-is-true rule as well.
                val currentValue = (value as Number).toLong()
                val common = longRef.element

                if (common >= 0 && currentValue != common) {
                    onChanged(currentValue > common)
                }

                longRef.element = currentValue
            }
        }
    }
}
