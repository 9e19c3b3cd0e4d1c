package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.telnovan.huangmei.ui.home.HomeMainFragment
import kotlinx.coroutines.CoroutineScope

/**
 * DisposableEffect bodies of the home feed (HomeMainContent), by [kind]: 22 hands the feed's list
 * state to the fragment (for scrollToTop), 23 its coroutine scope; each is taken back on dispose.
 */
class SideEffectCallback(
    private val fragment: HomeMainFragment,
    private val kind: Int,
    private val value: Any?
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (kind == 22) {
            fragment.listState = value as LazyListState
            return scope.onDispose { if (fragment.listState === value) fragment.listState = null }
        }
        fragment.scrollScope = value as CoroutineScope
        return scope.onDispose { if (fragment.scrollScope === value) fragment.scrollScope = null }
    }
}
