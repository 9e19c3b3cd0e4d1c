/*
 * Shared ValueProvider whose provide ignores the cleaner and always returns null.
 */
package unnamed;

public final class NullValueProvider extends ValueProvider {
    public static final NullValueProvider INSTANCE = new NullValueProvider();

    @Override
    public final Object provide(Cleaner cleaner) {
        return null;
    }
}
