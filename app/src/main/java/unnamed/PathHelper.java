package unnamed;

import android.graphics.Path;

public abstract class PathHelper {
    public static final PathWrapper createPath() {
        return new PathWrapper(new Path());
    }

    /**
     * Never returns normally; it always throws IllegalStateException with the given message.
     */
    public static final void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }
}
