/*
 * Wraps one double value; toString prints it with %g, so 1.5 shows as "x = 1.50000".
 */
package unnamed;

public final class DoubleConstant extends NumericValue {
    public final double value;

    public DoubleConstant(double d) {
        this.value = d;
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.format("x = %g", Double.valueOf(this.value));
    }
}
