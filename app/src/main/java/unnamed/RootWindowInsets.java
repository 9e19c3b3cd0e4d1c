/*
 * Answers inset queries from a platform WindowInsets. Each inset type is translated by
 * InsetsTypeMapper, queried on the platform object, and converted back to an InsetsPoint.
 * copyRootViewBounds does nothing here.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class RootWindowInsets extends BaseInsetsImpl {
    /**
     * Shared compat instance built from consumed platform insets with no view.
     */
    public static final WindowInsetsCompat EMPTY = WindowInsetsCompat.toCompat(PlatformInsets.consumed(), null);

    public RootWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public InsetsPoint getInsets(int i) {
        return InsetsPoint.fromPlatform(this.platformInsets.getInsets(InsetsTypeMapper.toPlatformType(i)));
    }

    @Override
    public InsetsPoint getInsetsIgnoringVisibility(int i) {
        return InsetsPoint.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(i)));
    }

    @Override
    public void copyRootViewBounds(View view) {
    }

    @Override
    public boolean isVisible(int i) {
        return this.platformInsets.isVisible(InsetsTypeMapper.toPlatformType(i));
    }

    /**
     * Builds an instance that takes its state from another RootWindowInsets through the base
     * class.
     */
    public RootWindowInsets(WindowInsetsCompat windowInsetsCompat, RootWindowInsets rootWindowInsets) {
        super(windowInsetsCompat, rootWindowInsets);
    }
}
