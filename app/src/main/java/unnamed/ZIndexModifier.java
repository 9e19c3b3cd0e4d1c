/*
 * A layout node that measures its child with the incoming constraints and reports the child's size
 * unchanged. It hands placement to an IndexedLambda built from the placeable, kind 11 and this
 * node.
 */
package unnamed;

public final class ZIndexModifier extends ModifierNode implements androidx.compose.ui.node.a {
    public float zIndex;

    @Override
    public final MeasureResult f(MeasureScope measureScope, Measurable measurable, long constraints) {
        Placeable placeable = measurable.measure(constraints);
        return MeasureScope.layout(measureScope, placeable.width, placeable.height, new IndexedLambda(placeable, 11, this));
    }

    @Override
    public final String toString() {
        return "ZIndexModifier(zIndex=" + this.zIndex + ')';
    }
}
