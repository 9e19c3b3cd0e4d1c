/*
 * Modifier element that carries a factory function into a FactoryNode. create builds the node
 * once, and update later puts a new factory into that same node.
 */
package unnamed;

final class FactoryBinding extends ModifierNodeElement {
    public final Function0 factory;

    public FactoryBinding(Function0 function0) {
        this.factory = function0;
    }

    @Override
    public final ModifierNode create() {
        return new FactoryNode(this.factory);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ((FactoryNode) modifierNode).factory = this.factory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FactoryBinding)) {
            return false;
        }
        Function0 other2 = ((FactoryBinding) other).factory;
        // Uses reference equality on the factory, which matches hashCode because both depend on
        // the same object.
        return this.factory == other2;
    }

    @Override
    public final int hashCode() {
        return this.factory.hashCode();
    }
}
