package unnamed;

/**
 * Steps of the app's value classes' hashCode and toString (the code Kotlin writes for data
 * classes), shared by the hand-written ones.
 */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** One hash step: (hash + the float's hash) * multiplier. */
    public static int hashStep(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** One hash step: (hash + the boolean's hash) * multiplier. */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** Appends first, separator, second and the label that follows, in that order. */
    public static void appendPair(StringBuilder builder, float first, String separator, float second, String next) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(next);
    }
}
