package unnamed;

import java.util.List;

/**
 * State of one search results page (ResViewModel): the items shown, whether a refresh runs, a
 * version that grows with every published page, whether paging has ended, whether the first page
 * failed, and whether the first page came back empty.
 */
public final class UiState {
    public final List items;
    public final boolean refreshing;
    public final int version;
    public final boolean noMore;
    public final boolean failed;
    public final boolean empty;

    public UiState(List items, boolean refreshing, int version, boolean noMore, boolean failed, boolean empty) {
        items.getClass();
        this.items = items;
        this.refreshing = refreshing;
        this.version = version;
        this.noMore = noMore;
        this.failed = failed;
        this.empty = empty;
    }

    /**
     * A copy with the given fields; each set bit of mask keeps that field from state instead (1
     * items, 2 refreshing, 4 version, 8 noMore). failed and empty are always kept.
     */
    public static UiState copy(UiState state, List items, boolean refreshing, int version, boolean noMore, int mask) {
        if ((mask & 1) != 0) {
            items = state.items;
        }
        if ((mask & 2) != 0) {
            refreshing = state.refreshing;
        }
        if ((mask & 4) != 0) {
            version = state.version;
        }
        if ((mask & 8) != 0) {
            noMore = state.noMore;
        }
        return new UiState(items, refreshing, version, noMore, state.failed, state.empty);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiState)) {
            return false;
        }
        UiState o = (UiState) other;
        return items.equals(o.items) && refreshing == o.refreshing && version == o.version
                && noMore == o.noMore && failed == o.failed && empty == o.empty;
    }

    @Override
    public int hashCode() {
        int h = items.hashCode();
        h = h * 31 + Boolean.hashCode(refreshing);
        h = h * 31 + version;
        h = h * 31 + Boolean.hashCode(noMore);
        h = h * 31 + Boolean.hashCode(failed);
        return h * 31 + Boolean.hashCode(empty);
    }

    @Override
    public String toString() {
        return "UiState(items=" + items + ", refreshing=" + refreshing + ", version=" + version
                + ", noMore=" + noMore + ", failed=" + failed + ", empty=" + empty + ')';
    }
}
