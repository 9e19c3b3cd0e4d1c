/*
 * Value holder for a bitmap, a radius, a source rectangle given as left, top, width and height,
 * and a destination RectF. equals, hashCode and toString all cover all seven fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class CoverMorphSpec {
    public final Bitmap bitmap;
    public final float radius;
    public final float srcLeft;
    public final float srcTop;
    public final float srcWidth;
    public final float srcHeight;
    public final RectF dst;

    public CoverMorphSpec(Bitmap bitmap, float radius, float srcLeft, float srcTop, float srcWidth, float srcHeight, RectF dst) {
        // Calling getClass on bitmap and dst throws NullPointerException when either is null, so a
        // spec is never built with a null bitmap or destination.
        bitmap.getClass();
        dst.getClass();
        this.bitmap = bitmap;
        this.radius = radius;
        this.srcLeft = srcLeft;
        this.srcTop = srcTop;
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
        this.dst = dst;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverMorphSpec)) {
            return false;
        }
        CoverMorphSpec other = (CoverMorphSpec) obj;
        if (!Intrinsics.areEqual(bitmap, other.bitmap)) {
            return false;
        }
        // Floats are compared with Float.compare rather than ==, so two NaN values count as equal
        // and 0.0f differs from -0.0f. This matches how the float fields feed hashCode.
        if (Float.compare(radius, other.radius) != 0) {
            return false;
        }
        if (Float.compare(srcLeft, other.srcLeft) != 0) {
            return false;
        }
        if (Float.compare(srcTop, other.srcTop) != 0) {
            return false;
        }
        if (Float.compare(srcWidth, other.srcWidth) != 0) {
            return false;
        }
        if (Float.compare(srcHeight, other.srcHeight) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(dst, other.dst)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the bitmap hash times 31, then passes that value, each float field in
        // declaration order and 31 through hashStep. The destination's hash is added at the end
        // without another multiply.
        int partialHash = DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(this.bitmap.hashCode() * 31, this.radius, 31), this.srcLeft, 31), this.srcTop, 31), this.srcWidth, 31), this.srcHeight, 31);
        return partialHash + this.dst.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CoverMorphSpec(bitmap=");
        builder.append(this.bitmap);
        builder.append(", radius=");
        builder.append(this.radius);
        builder.append(", srcLeft=");
        // appendPair takes a value, the next label, a value and the label after that, so the
        // labels come out in field order through dst.
        DataClassSupport.appendPair(builder, this.srcLeft, ", srcTop=", this.srcTop, ", srcWidth=");
        DataClassSupport.appendPair(builder, this.srcWidth, ", srcHeight=", this.srcHeight, ", dst=");
        builder.append(this.dst);
        builder.append(")");
        return builder.toString();
    }
}
