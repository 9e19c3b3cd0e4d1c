/*
 * Adapts a lambda with an activity receiver into a flow collector that runs it on that activity
 * for each emitted value.
 */
package com.telnovan.huangmei.ui.focus

import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

private class ActivityRenderer<T>(
    private val activity: BaseActivity,
    private val render: BaseActivity.(T) -> Unit,
) : FlowCollector<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = render

    override suspend fun emit(value: T) {
        activity.render(value)
    }

    /**
     * Equal to any collector that is also a function adapter with the same delegate, so two
     * renderers wrapping one lambda match and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
