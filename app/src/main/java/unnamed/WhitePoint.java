/*
 * Chromaticity pair with value equality, which converts to a tristimulus triple whose Y is 1.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float[] toXyz() {
        float f = this.x;
        float f1 = this.y;
        // X is x/y, Y is 1 and Z is (1-x-y)/y; x 0.3 and y 0.5 give [0.6, 1, 0.4]. A y of zero
        // yields infinite or NaN parts.
        return new float[]{f / f1, 1.0f, ((1.0f - f) - f1) / f1};
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof WhitePoint)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches
        // Float.hashCode so equal points share a hash.
        if(Float.compare(this.x, ((WhitePoint)other).x) != 0) {
            return false;
        }
        return Float.compare(this.y, ((WhitePoint)other).y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 0x1F);
    }

    @Override
    public String toString() {
        return "WhitePoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
