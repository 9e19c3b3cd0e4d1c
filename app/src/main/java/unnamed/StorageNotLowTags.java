/*
 * Builds a WorkManager log tag when the class is initialized; the tag is then discarded.
 */
package unnamed;

import androidx.work.Logger;

public abstract class StorageNotLowTags {
    public static final int MARKER;

    static {
        MARKER = 0;
        Logger.tagWithPrefix("StorageNotLowTracker");
    }
}
