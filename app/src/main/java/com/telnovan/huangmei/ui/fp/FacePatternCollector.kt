/*
 * Turns a face pattern screen's render method into a FlowCollector, so a ui state flow can be
 * collected straight into that screen. Each emitted value is cast and passed to render. The same
 * render is also exposed as a function reference, which equals and hashCode use, so two collectors
 * for the same activity and render compare equal.
 */
package com.telnovan.huangmei.ui.fp

import com.telnovan.huangmei.framework.BaseActivity
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import com.telnovan.huangmei.ui.fp.FacePatternViewModel.UiState as FacePatternUiState
import unnamed.FacePatternListState as FacePatternListUiState

/**
 * Forwards collected ui states to the render method of a face pattern screen:
 * kind 0 goes to [FacePatternActivity], any other kind to [FacePatternListActivity].
 */
class FacePatternCollector(
    val activity: BaseActivity,
    val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * A new reference is built on every call, so equality between collectors rests on how the
     * references compare their fields, not on identity.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> AdaptedFunctionReference(
                2,
                activity as FacePatternActivity,
                FacePatternActivity::class.java,
                "render",
                "render(Lcom/telnovan/huangmei/ui/fp/FacePatternViewModel\$UiState;)V",
                4,
            )
            else -> AdaptedFunctionReference(
                2,
                activity as FacePatternListActivity,
                FacePatternListActivity::class.java,
                "render",
                "render(Lcom/telnovan/huangmei/ui/fp/FacePatternListViewModel\$UiState;)V",
                4,
            )
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The casts throw ClassCastException when the activity or the emitted value does not
            // match the kind.
            0 -> (activity as FacePatternActivity).render(value as FacePatternUiState)
            else -> (activity as FacePatternListActivity).render(value as FacePatternListUiState)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
