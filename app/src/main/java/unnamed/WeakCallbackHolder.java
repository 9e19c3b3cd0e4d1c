/*
 * Holds a callback only weakly, so the holder does not keep it alive, together with a mutable
 * priority and an active flag.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackHolder {
    public final WeakReference reference;
    public int priority;
    /**
     * Starts false; the constructor never sets it.
     */
    public boolean active;

    public WeakCallbackHolder(int priority, ObservedCallback callback) {
        this.reference = new WeakReference(callback);
        this.priority = priority;
    }
}
