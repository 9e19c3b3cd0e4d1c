/*
 * Writes selection-handle semantics for one handle: whether it is the start or end handle, its
 * current offset, whether it anchors left or right, and whether that offset is set. The start and
 * left choices are fixed at construction, while the offset is fetched again on each invocation.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;

public final class SelectionHandleMover implements ComposableFunction {
    public final boolean isLeft;
    public final boolean isStart;
    public final OffsetProvider offsetSource;

    public SelectionHandleMover(OffsetProvider offsetProvider, boolean z, boolean z2) {
        this.offsetSource = offsetProvider;
        this.isStart = z;
        this.isLeft = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsConfig semanticsConfig = (SemanticsConfig) obj;
        // The mask 0x7fffffff7fffffff below clears the top bit of each 32-bit half before
        // comparing, so the sign of either packed coordinate does not affect the check.
        long offset = this.offsetSource.provide();
        // the last argument is false when the packed offset is the unspecified value
        semanticsConfig.set(SelectionSemantics.HANDLE_INFO, new SelectionHandleInfo(this.isStart ? Handle.SelectionStart : Handle.SelectionEnd, offset, this.isLeft ? SelectionHandleAnchor.Left : SelectionHandleAnchor.Right, (0x7fffffff7fffffffL & offset) != 9205357640488583168L));
        return UnitObject.INSTANCE;
    }
}
