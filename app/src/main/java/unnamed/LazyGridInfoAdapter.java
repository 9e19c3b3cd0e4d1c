/*
 * Adapts a lazy grid state to LazyLayoutInfoSource. Most calls read the layout result from
 * lazyGridState.h(), but getViewportSize reads lazyGridState.d.b instead. The only field is the
 * state itself and nothing is cached, so each answer reflects the layout as measured at the time
 * of the call.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.util.Collection;

public final class LazyGridInfoAdapter implements LazyLayoutInfoSource {
    public final androidx.compose.foundation.lazy.grid.b lazyGridState;

    public LazyGridInfoAdapter(androidx.compose.foundation.lazy.grid.b lazyGridState) {
        this.lazyGridState = lazyGridState;
    }

    @Override
    public int getVisibleItemCount() {
        return this.lazyGridState.h().itemCount;
    }

    @Override
    public int getFirstVisibleItemIndex() {
        GridItemInfo firstItem = (GridItemInfo) kotlin.collections.a.p0(this.lazyGridState.h().visibleItemsInfo);
        return firstItem.index;
    }

    /**
     * Returns 0 with no visible items. Otherwise it divides the viewport length along the scroll
     * axis by the average line size, and never returns less than 1. For example, 1000 / 300 gives
     * 3, while 200 / 300 gives 0 and is raised to 1. An average of 0 also yields 1, which avoids
     * dividing by zero.
     */
    @Override
    public int getSpanCount() {
        androidx.compose.foundation.lazy.grid.b gridState = this.lazyGridState;
        if (gridState.h().visibleItemsInfo.isEmpty()) {
            return 0;
        }
        GridMeasureResult layoutInfo = gridState.h();
        // Viewport size along the scroll axis: height (low 32 bits) when vertical, width (high 32 bits) otherwise.
        int viewportSize = (int) (layoutInfo.orientation == Orientation.Vertical
                ? layoutInfo.viewportSize() & 0xffffffffL
                : layoutInfo.viewportSize() >> 32);
        int lineSize = GridLayoutMath.averageLineSize(gridState.h());
        if (lineSize == 0) {
            return 1;
        }
        int lines = viewportSize / lineSize;
        if (lines < 1) {
            return 1;
        }
        return lines;
    }

    @Override
    public int getViewportSize() {
        return this.lazyGridState.d.b.g();
    }

    @Override
    public boolean hasVisibleItems() {
        return !((Collection) this.lazyGridState.h().visibleItemsInfo).isEmpty();
    }

}
