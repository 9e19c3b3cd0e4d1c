/*
 * An immutable path node that holds only a vertical displacement.
 */
package unnamed;

public final class RelativeVerticalTo extends PathNode {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object o) {
        // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, and hashCode uses
        // Float.hashCode to stay consistent with that.
        return this == o || (o instanceof RelativeVerticalTo && Float.compare(this.dy, ((RelativeVerticalTo) o).dy) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return "RelativeVerticalTo(dy=" + this.dy + ")";
    }
}
