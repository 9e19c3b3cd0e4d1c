/*
 * Fills a lazy column for a list screen when invoked with a ListScope. Items are added in a fixed
 * order: an optional tab row, an empty-state row, one entry per list element, a load-more-failed
 * retry row and an end-of-list row. That add order is the on-screen order. The flags and callbacks
 * are captured at construction and read once per invoke.
 */
package unnamed;

import java.util.List;

public final class ListContentBuilder implements BlockFunction {
    public final BlockFunction onItemClick;
    public final BlockFunction onItemLongClick;
    public final Action onRetry;
    public final boolean isLoading;
    public final boolean showEmpty;
    public final boolean showLoadMoreFailed;
    public final BlockFunction tabContent;
    public final int selectedTab;
    public final boolean hasMore;
    public final boolean showTabs;
    public final List tabs;
    public final List list;
    public final boolean showDivider;

    public ListContentBuilder(boolean showTabs, List list, boolean showEmpty, boolean isLoading, boolean showLoadMoreFailed, boolean hasMore, List tabs, int selectedTab, BlockFunction tabContent, boolean showDivider, BlockFunction onItemClick, BlockFunction onItemLongClick, Action onRetry) {
        this.showEmpty = showEmpty;
        this.isLoading = isLoading;
        this.showLoadMoreFailed = showLoadMoreFailed;
        this.hasMore = hasMore;
        this.selectedTab = selectedTab;
        this.tabContent = tabContent;
        this.showDivider = showDivider;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onRetry = onRetry;
        this.showTabs = showTabs;
        this.list = list;
        this.tabs = tabs;
    }

    @Override
    public final Object invoke(Object obj) {
        // The divider flag is passed to both the empty-state content and each row's content.
        final boolean divider = this.showDivider;
        ListScope LazyColumn = (ListScope) obj;
        if (this.showTabs) {
            ListScope.addItem(LazyColumn, "type_tabs", new androidx.compose.runtime.internal.a(-901859953, new TabRowContent(this.selectedTab, 0, this.tabContent, this.tabs), true), 2);
        }
        List list = this.list;
        // The empty state appears only when the list is empty, showEmpty is set and no load is
        // running. An empty list while isLoading is true shows no empty row.
        if (list.isEmpty() && this.showEmpty && !this.isLoading) {
            ListScope.addItemWithType(LazyColumn, 7, new TaggedLambda(22), new androidx.compose.runtime.internal.a(568630863, new EmptyStateContent(divider), true));
        }
        TaggedLambda innerLambda = new TaggedLambda(23);
        int size = list.size();
        // Per-element key and type lambdas are built over the same list so that the keys, types
        // and row content all index one snapshot. size is taken from it just before.
        ListWrappingLambda keyLambda = new ListWrappingLambda(innerLambda, 20, list);
        ListLambda typeLambda = new ListLambda(list, 16);
        ListItemContent itemContent = new ListItemContent(list, this.onItemClick, this.onItemLongClick, divider);
        LazyColumn.addItems(size, keyLambda, typeLambda, new androidx.compose.runtime.internal.a(802480018, itemContent, true));
        // The retry row is independent of the list's contents, so it can follow an empty list.
        if (this.showLoadMoreFailed) {
            ListScope.addItem(LazyColumn, "load_more_failed", new androidx.compose.runtime.internal.a(466027031, new ActionContent(4, this.onRetry), true), 2);
        }
        // The end row needs a non-empty list, so it never appears together with the empty state.
        // For example, 3 items with hasMore false and showLoadMoreFailed true give the rows, a
        // retry row, then the end row.
        if (!this.hasMore && !list.isEmpty()) {
            ListScope.addItem(LazyColumn, "load_more_end", ListComposables.loadMoreEndContent, 2);
        }
        return UnitObject.INSTANCE;
    }
}
