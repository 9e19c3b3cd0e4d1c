/*
 * Static helpers: createPath wraps a new empty platform Path in Compose's AndroidPath, and
 * throwIllegalState always throws IllegalStateException.
 */
package unnamed;

import android.graphics.Path;

import androidx.compose.ui.graphics.AndroidPath;

public abstract class PathHelper {
    public static final AndroidPath createPath() {
        return new AndroidPath(new Path());
    }

    public static final void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }
}
