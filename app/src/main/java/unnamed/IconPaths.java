/*
 * Registers three fixed path segments through IntChecks.addPath once, when the class is first
 * initialized.
 */
package unnamed;

public abstract class IconPaths {
    public static final int MARKER;

    static {
        MARKER = 0;
        IntChecks.addPath(0.0f, 0.0f, 12.0f, 12.0f, 3);
        IntChecks.addPath(24.0f, 16.0f, 12.0f, 0.0f, 8);
        IntChecks.addPath(24.0f, 0.0f, 12.0f, 12.0f, 2);
    }
}
