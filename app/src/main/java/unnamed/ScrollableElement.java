/*
 * Holds the scrolling settings for a modifier and turns them into a ScrollableNode. create()
 * builds a fresh node with every setting copied over, while update() pushes the current settings
 * into an existing node so it can be reused. equals and hashCode cover the same eight settings, so
 * an element rebuilt with unchanged settings compares equal to the previous one.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

final class ScrollableElement extends ModifierNodeElement {
    public final ScrollableState state;
    public final BringIntoViewSpec bringIntoViewSpec;
    public final FlingBehavior flingBehavior;
    public final MutableInteractionSource interactionSource;
    public final androidx.compose.foundation.c overscrollEffect;
    public final Orientation orientation;
    public final boolean reverseDirection;
    public final boolean enabled;

    /**
     * Parameter order differs from field order: callers pass the bring-into-view spec, fling
     * behavior and interaction source first, then state, overscroll effect, orientation, and
     * finally reverseDirection before enabled.
     */
    public ScrollableElement(BringIntoViewSpec bringIntoViewSpec, FlingBehavior flingBehavior, MutableInteractionSource interactionSource, ScrollableState state, androidx.compose.foundation.c overscrollEffect, Orientation orientation, boolean reverseDirection, boolean enabled) {
        this.state = state;
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
        this.flingBehavior = flingBehavior;
        this.interactionSource = interactionSource;
        this.bringIntoViewSpec = bringIntoViewSpec;
        this.enabled = enabled;
        this.overscrollEffect = overscrollEffect;
    }

    @Override
    public final ModifierNode create() {
        // Fields are assigned directly on the new node, so it starts with exactly this element's
        // values.
        ScrollableNode scrollableNode = new ScrollableNode();
        scrollableNode.state = this.state;
        scrollableNode.orientation = this.orientation;
        scrollableNode.reverseDirection = this.reverseDirection;
        scrollableNode.flingBehavior = this.flingBehavior;
        scrollableNode.interactionSource = this.interactionSource;
        scrollableNode.bringIntoViewSpec = this.bringIntoViewSpec;
        scrollableNode.enabled = this.enabled;
        scrollableNode.overscrollEffect = this.overscrollEffect;
        return scrollableNode;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ScrollableNode scrollableNode = (ScrollableNode) modifierNode;
        ScrollableState scrollableState = this.state;
        Orientation orientation = this.orientation;
        boolean reverseDirection = this.reverseDirection;
        FlingBehavior flingBehavior = this.flingBehavior;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        BringIntoViewSpec bringIntoViewSpec = this.bringIntoViewSpec;
        boolean enabled = this.enabled;
        // Here enabled comes before reverseDirection, the reverse of the constructor's order, so
        // the two booleans must not be swapped when this call is edited.
        scrollableNode.update(bringIntoViewSpec, flingBehavior, mutableInteractionSource, scrollableState, this.overscrollEffect, orientation, enabled, reverseDirection);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScrollableElement.class != obj.getClass()) {
            return false;
        }
        ScrollableElement scrollableElement = (ScrollableElement) obj;
        // state is dereferenced directly and must be non-null, orientation is an enum compared by
        // identity, and the four settings that may be null go through areEqual.
        return this.state.equals(scrollableElement.state) && this.orientation == scrollableElement.orientation && this.reverseDirection == scrollableElement.reverseDirection && CoroutineIntrinsics.areEqual(this.flingBehavior, scrollableElement.flingBehavior) && CoroutineIntrinsics.areEqual(this.interactionSource, scrollableElement.interactionSource) && CoroutineIntrinsics.areEqual(this.bringIntoViewSpec, scrollableElement.bringIntoViewSpec) && this.enabled == scrollableElement.enabled && CoroutineIntrinsics.areEqual(this.overscrollEffect, scrollableElement.overscrollEffect);
    }

    public final int hashCode() {
        // state and orientation must be non-null here too, while each nullable setting adds 0 when
        // null; every setting compared in equals feeds the hash, so equal elements hash alike.
        int hashCode = this.state.hashCode() * 31;
        // The second combine call always receives false, so it adds a fixed contribution that no
        // setting can change.
        int b = TextUtil.combine(TextUtil.combine((this.orientation.hashCode() + hashCode) * 31, 31, this.reverseDirection), 31, false);
        FlingBehavior flingBehavior = this.flingBehavior;
        int hashCode2 = (b + (flingBehavior != null ? flingBehavior.hashCode() : 0)) * 31;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        int hashCode3 = (hashCode2 + (mutableInteractionSource != null ? mutableInteractionSource.hashCode() : 0)) * 31;
        BringIntoViewSpec bringIntoViewSpec = this.bringIntoViewSpec;
        int b2 = TextUtil.combine((hashCode3 + (bringIntoViewSpec != null ? bringIntoViewSpec.hashCode() : 0)) * 31, 31, this.enabled);
        androidx.compose.foundation.c overscroll = this.overscrollEffect;
        return b2 + (overscroll != null ? overscroll.hashCode() : 0);
    }
}
