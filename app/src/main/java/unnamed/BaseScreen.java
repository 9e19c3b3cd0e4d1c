/*
 * Abstract screen base that passes null for both BaseComponent constructor arguments.
 */
package unnamed;

public abstract class BaseScreen extends BaseComponent implements CancellableIterable {
    public static final int DEFAULT_MODE = 0;

    protected BaseScreen() {
        super(null, null);
    }

}
