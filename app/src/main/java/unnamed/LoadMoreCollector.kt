package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Asks for the next page ([onLoadMore]) when the last visible index reaches the end of [items],
 * while [hasMore].
 */
class LoadMoreCollector(
    private val hasMore: Boolean,
    private val items: List<*>,
    private val onLoadMore: () -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (hasMore && value >= items.size - 1) onLoadMore()
    }
}
