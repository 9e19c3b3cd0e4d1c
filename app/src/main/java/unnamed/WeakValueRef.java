/*
 * yh2 subclass whose value lives in its own field; getValue returns it, and it stays null until
 * assigned.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public class WeakValueRef extends yh2 {
    /**
     * volatile makes a write from one thread visible to getValue on another.
     */
    public volatile Object value = null;

    public WeakValueRef(ReferenceQueue queue, Object referent, int hash) {
        super(queue, referent, hash);
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
