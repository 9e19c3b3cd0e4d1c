/*
 * Modifier element that creates a LayerBlockNode holding its function. On update it stores the new
 * function in the node and, when the node is attached, also in the wrapped coordinator.
 */
package unnamed;

final class NodeElement extends ModifierNodeElement {
    public final ComposableFunction element;

    public NodeElement(ComposableFunction composableFunction) {
        this.element = composableFunction;
    }

    @Override
    public final ModifierNode create() {
        return new LayerBlockNode(this.element);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        LayerBlockNode layerBlockNode = (LayerBlockNode) modifierNode;
        ComposableFunction composableFunction = this.element;
        layerBlockNode.layerBlock = composableFunction;
        // The coordinator is looked up only for an attached node, and a null wrapped coordinator
        // is skipped.
        if (layerBlockNode.node.isAttached) {
            LayoutCoordinator coordinator = LaunchKt.requireCoordinator(layerBlockNode, 2).wrapped;
            if (coordinator != null) {
                coordinator.updateLayerBlock(composableFunction, true);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeElement)) {
            return false;
        }
        // Equality compares the function by reference, so a new function instance makes two
        // elements unequal even when it behaves the same.
        return this.element == ((NodeElement) obj).element;
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }
}
