/*
 * Value object wrapping an int pointer icon type; it equals only objects of exactly this class
 * with the same type, and its hash is the type itself.
 */
package unnamed;

public final class PointerIconType implements Defaults2 {
    public final int type;

    public PointerIconType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        Class cls = other == null ? null : other.getClass();
        if(!PointerIconType.class.equals(cls) || this.type != ((PointerIconType)other).type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.type;
    }

    @Override
    public String toString() {
        return TextBuilder.wrap(this.type, "AndroidPointerIcon(type=", ")");
    }
}
