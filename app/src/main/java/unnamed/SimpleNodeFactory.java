/*
 * Creates delegate-holder nodes that start with no delegate; update undelegates any current
 * delegate and clears it, leaving the node empty again.
 */
package unnamed;

final class SimpleNodeFactory extends ModifierNodeElement {
    public SimpleNodeFactory() {
    }

    @Override
    public final ModifierNode create() {
        DelegateHolderNode node = new DelegateHolderNode();
        node.delegate = null;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        DelegateHolderNode node = (DelegateHolderNode) modifierNode;
        NodeDelegate delegate = node.delegate;
        if (delegate != null) {
            node.undelegate(delegate);
        }
        node.delegate = null;
        node.delegate = null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // All instances compare equal and hash to 0, so any two of these elements are treated as
        // the same.
        return this == obj || (obj instanceof SimpleNodeFactory);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 0;
    }
}
