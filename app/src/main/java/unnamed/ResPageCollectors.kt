package unnamed

import androidx.compose.runtime.MutableState
import com.telnovan.huangmei.ui.search.ResViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the first visible index of a results page (list or grid): the index is kept in
 * [state], and once it comes within a screenful of the loaded items the next page is asked for.
 */
class ResPageIndexCollector(
    private val viewModel: ResViewModel,
    private val state: MutableState<Int>,
    private val listMode: Boolean,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        state.value = value
        if (value < 0) return
        val loaded = (viewModel.uiState.value as UiState).items.size
        // a list shows fewer rows at once than the two-column grid
        val ahead = if (listMode) 6 else 12
        if (loaded > 0 && value >= loaded - ahead) {
            viewModel.loadMore()
        }
    }
}

/** Tells [onScrollStateChange] whether a results page is scrolled to its start. */
class ResPageScrollCollector(
    private val onScrollStateChange: (Boolean) -> Unit,
    private val listMode: Boolean,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onScrollStateChange(value)
    }
}
