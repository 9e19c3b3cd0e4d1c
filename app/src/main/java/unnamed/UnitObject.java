package unnamed;

/**
 * A type with a single value.
 */
public final class UnitObject {
    /**
     * Shared single instance that callbacks return when they have no result.
     */
    public static final UnitObject INSTANCE = new UnitObject();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
