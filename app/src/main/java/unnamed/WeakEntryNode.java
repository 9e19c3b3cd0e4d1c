/*
 * Extends u1 with a final next link, which getNext returns, so a chain of entries is fixed once
 * built.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class WeakEntryNode extends com.google.common.collect.u1 {
    public final com.google.common.collect.u1 next;

    public WeakEntryNode(ReferenceQueue referenceQueue, Object obj, int i, com.google.common.collect.u1 nextEntry) {
        super(referenceQueue, obj, i);
        this.next = nextEntry;
    }

    @Override
    public final ReferenceEntry getNext() {
        return this.next;
    }
}
