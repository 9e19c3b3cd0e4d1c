/*
 * Wraps one packed int; equality, hash and string form depend only on that value.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int i) {
        this.packedValue = i;
    }

    public final boolean equals(Object obj) {
        // The instanceof check also rules out null, so equals(null) is false.
        if ((obj instanceof PointerKeyboardModifiers) && this.packedValue == ((PointerKeyboardModifiers) obj).packedValue) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    public final String toString() {
        return TextUtil.concat("PointerKeyboardModifiers(packedValue=", this.packedValue, ")");
    }
}
