/*
 * Walks an IndexedArrayMap by index and serves as both the iterator and the Map.Entry it hands
 * out, so each next() returns this same object pointed at a new slot. position starts at -1 and
 * end at size-1. next() advances position and marks the entry valid. remove() deletes the current
 * slot and moves position and end back by one. The entry methods read the map only while valid is
 * set; otherwise they call CoroutineErrors.unsupported.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ContainerEntryIterator implements Iterator, Map.Entry {
    /**
     * Set by next() and cleared by remove(), so entry methods fail before the first next() and
     * right after a remove().
     */
    public boolean valid;
    public final IndexedArrayMap map;
    public int end;
    public int position;

    public ContainerEntryIterator(IndexedArrayMap map) {
        this.map = map;
        // Captured once from size(); only remove() here lowers it afterwards.
        this.end = map.size() - 1;
        this.position = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this.valid) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                int i = this.position;
                SimpleIndexedMap map = this.map;
                if (CoroutineIntrinsics.areEqual(key, map.keyAt(i)) && CoroutineIntrinsics.areEqual(entry.getValue(), map.valueAt(this.position))) {
                    return true;
                }
            }
            return false;
        }
        CoroutineErrors.unsupported("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override
    public final Object getKey() {
        if (this.valid) {
            Object keyAt = this.map.keyAt(this.position);
            return keyAt;
        }
        CoroutineErrors.unsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (this.valid) {
            Object valueAt = this.map.valueAt(this.position);
            return valueAt;
        }
        CoroutineErrors.unsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.end;
    }

    @Override
    public final int hashCode() {
        if (this.valid) {
            int i = this.position;
            SimpleIndexedMap map = this.map;
            Object keyAt = map.keyAt(i);
            Object valueAt = map.valueAt(this.position);
            int i2 = 0;
            int hashCode = keyAt == null ? 0 : keyAt.hashCode();
            if (valueAt != null) {
                i2 = valueAt.hashCode();
            }
            // Combines the key hash and the value hash with XOR, counting null as 0, which is the
            // formula the Map.Entry contract requires.
            return hashCode ^ i2;
        }
        CoroutineErrors.unsupported("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.position++;
            this.valid = true;
            // Hands back this object itself, so a reference the caller keeps shows the new slot
            // after each later next().
            return this;
        }
        CoroutineErrors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.valid) {
            this.map.removeAt(this.position);
            // Example: with 3 entries and position 1, removing sets position to 0 and end to 1, so
            // the next next() reads index 1 again instead of skipping it.
            this.position--;
            this.end--;
            this.valid = false;
            return;
        }
        // A second remove() without a next() in between, or a remove() before any next(), ends up
        // here.
        StateErrors.illegalState();
    }

    @Override
    public final Object setValue(Object value) {
        if (this.valid) {
            Object valueAtPut = this.map.setValueAt(this.position, value);
            return valueAtPut;
        }
        CoroutineErrors.unsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
