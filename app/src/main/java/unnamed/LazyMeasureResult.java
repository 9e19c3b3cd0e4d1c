/*
 * Holds the outcome of measuring a lazy list: visible items, viewport offsets, paddings and extra
 * item lists before and after, plus start and end items. All MeasureResult calls for size,
 * alignment lines, rulers and placement go to the wrapped delegate. withScrollOffset tries to
 * shift the existing measurement by a scroll delta without measuring again; if every check passes
 * it moves the items and returns a copy with a new index and fraction, and otherwise it returns
 * null.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class LazyMeasureResult implements MeasureResult {
    public final List afterItems;
    public final List beforeItems;
    public final List items;
    public final Measurable density;
    public final MeasureResult delegate;
    public final LazyMeasuredItem endItem;
    public final int index;
    public final boolean isStatic;
    public final int totalItemCount;
    public final Orientation orientation;
    public final float currentFraction;
    public final int afterContentPadding;
    public final int beforeContentPadding;
    public final int firstItemScrollOffset;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final LazyMeasuredItem startItem;
    public final ComposeNodeKeys snapPosition;
    public final CoroutineScope spacing;
    public final boolean canScroll;
    public final long constraints;

    /**
     * Leaves the start and end items null, so withScrollOffset returns null for any result built
     * through this constructor.
     */
    public LazyMeasureResult(EmptyList items, int viewportStartOffset, int viewportEndOffset, int totalItemCount, Orientation orientation, int firstItemScrollOffset, int beforeContentPadding, int afterContentPadding, ComposeNodeKeys snapPosition, MeasureResult delegate, CoroutineScope spacing, Measurable density, long constraints) {
        this(items, viewportStartOffset, viewportEndOffset, totalItemCount, orientation, firstItemScrollOffset, beforeContentPadding, afterContentPadding, null, null, 0f, 0, false, snapPosition, delegate, false, EmptyList.INSTANCE, EmptyList.INSTANCE, spacing, density, constraints);
    }

    public LazyMeasureResult(List items, int viewportStartOffset, int viewportEndOffset, int totalItemCount, Orientation orientation, int firstItemScrollOffset, int beforeContentPadding, int afterContentPadding, LazyMeasuredItem startItem, LazyMeasuredItem endItem, float currentFraction, int index, boolean canScroll, ComposeNodeKeys snapPosition, MeasureResult delegate, boolean isStatic, List beforeItems, List afterItems, CoroutineScope spacing, Measurable density, long constraints) {
        super();
        this.items = items;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.totalItemCount = totalItemCount;
        this.orientation = orientation;
        this.firstItemScrollOffset = firstItemScrollOffset;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.startItem = startItem;
        this.endItem = endItem;
        this.currentFraction = currentFraction;
        this.index = index;
        this.canScroll = canScroll;
        this.snapPosition = snapPosition;
        this.delegate = delegate;
        this.isStatic = isStatic;
        this.beforeItems = beforeItems;
        this.afterItems = afterItems;
        this.spacing = spacing;
        this.density = density;
        this.constraints = constraints;
    }

    @Override
    public Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override
    public ComposableFunction getAfterPlacement() {
        return this.delegate.getAfterPlacement();
    }

    public long getPackedSize() {
        // Width goes in the upper 32 bits and height in the lower 32; masking the height stops
        // sign extension from a negative value overwriting the width bits. Width 300 and height 50
        // give (300 << 32) | 50.
        return ((long)(0xFFFFFFFFL & (((long)this.delegate.getHeight())))) | ((long)(((long)this.delegate.getWidth()) << 0x20));
    }

    @Override
    public ComposableFunction getPlacementBlock() {
        return this.delegate.getPlacementBlock();
    }

    @Override
    public Function2 getRulers() {
        return this.delegate.getRulers();
    }

    @Override
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public void placeChildren() {
        this.delegate.placeChildren();
    }

    /**
     * The item objects are moved in place and the same lists are passed to the copy, so after a
     * successful call this result's items show the shift as well.
     */
    public LazyMeasureResult withScrollOffset(int delta) {
        // The sum of the two viewport offsets is both the upper limit for the new index and the
        // divisor for the fraction change.
        int measuredExtra = this.viewportStartOffset + this.viewportEndOffset;
        // Static results, empty item lists and results without a start item are never shifted.
        if(!this.isStatic && !this.items.isEmpty() && this.startItem != null) {
            int newIndex = this.index - delta;
            // The new index must lie in the range 0 to measuredExtra minus 1; for example index 10
            // with delta 4 gives 6, which passes when measuredExtra is 20.
            if(!(newIndex < 0) && newIndex < measuredExtra) {
                // The fraction drops by delta divided by measuredExtra; with fraction 0.1, delta 4
                // and measuredExtra 20 it becomes 0.1 - 0.2 = -0.1.
                float newFraction = this.currentFraction - (measuredExtra == 0 ? 0.0f : (((float)delta)) / (((float)measuredExtra)));
                if(this.endItem != null) {
                    float fraction = newFraction;
                    // The shift goes ahead only while the new fraction stays strictly between -0.5
                    // and 0.5, so -0.1 passes and 0.5 does not.
                    if(!(fraction >= 0.5f) && !(fraction <= -0.5f)) {
                        List items = this.items;
                        LazyMeasuredItem firstItem = (LazyMeasuredItem)kotlin.collections.a.j0(items);
                        LazyMeasuredItem lastItem = (LazyMeasuredItem)kotlin.collections.a.p0(items);
                        // The room check depends on direction. For a negative delta, the smaller
                        // of the two measuredExtra-based distances must exceed -delta. Otherwise
                        // the smaller of firstItemScrollOffset minus the first offset and
                        // beforeContentPadding minus the last offset must exceed delta: with
                        // 30-10=20 and 8-2=6, min 6 allows a delta of 4. A zero delta needs that
                        // minimum to be above 0.
                        if(delta < 0 ? Math.min(firstItem.offset + measuredExtra - this.firstItemScrollOffset, lastItem.offset + measuredExtra - this.beforeContentPadding) > -delta : Math.min(this.firstItemScrollOffset - firstItem.offset, this.beforeContentPadding - lastItem.offset) > delta) {
                            // The visible items and both extra lists move by the same delta, so
                            // their positions stay consistent with one another.
                            for(int i = 0; i < items.size(); ++i) {
                                ((LazyMeasuredItem)items.get(i)).applyScrollDelta(delta);
                            }
                            List beforeItems = this.beforeItems;
                            for(int i1 = 0; i1 < beforeItems.size(); ++i1) {
                                ((LazyMeasuredItem)beforeItems.get(i1)).applyScrollDelta(delta);
                            }
                            List afterItems = this.afterItems;
                            for(int i2 = 0; i2 < afterItems.size(); ++i2) {
                                ((LazyMeasuredItem)afterItems.get(i2)).applyScrollDelta(delta);
                            }
                            // canScroll turns true once a positive delta is applied and otherwise
                            // keeps its old value.
                            return new LazyMeasureResult(this.items, this.viewportStartOffset, this.viewportEndOffset, this.totalItemCount, this.orientation, this.firstItemScrollOffset, this.beforeContentPadding, this.afterContentPadding, this.startItem, this.endItem, fraction, newIndex, this.canScroll || delta > 0, this.snapPosition, this.delegate, this.isStatic, this.beforeItems, this.afterItems, this.spacing, this.density, this.constraints);
                        }
                    }
                }
            }
        }
        // Null covers every failed check above and means no shifted result was produced.
        return null;
    }
}
