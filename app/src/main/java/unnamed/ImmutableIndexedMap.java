/*
 * Map over a fixed key set, where indexMap gives each key an integer position and subclasses store
 * the values by position. Size, keys and lookups all come from indexMap. put can only replace the
 * value of a key that already exists, and clear and remove always throw
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableIndexedMap extends IteratorBasedMap {
    public final ImmutableMap indexMap;

    public ImmutableIndexedMap(ImmutableMap immutableMap) {
        this.indexMap = immutableMap;
    }

    @Override
    public final Iterator entryIterator() {
        // Walks the positions from 0 up to the key count.
        return new IndexedMapIterator(this.indexMap.size(), 0, this);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.indexMap.containsKey(key);
    }

    @Override
    public final Object get(Object key) {
        Integer index = (Integer) this.indexMap.get(key);
        // A key outside the fixed set gives null without calling valueAt.
        if (index == null) {
            return null;
        }
        return valueAt(index.intValue());
    }

    @Override
    public final boolean isEmpty() {
        return this.indexMap.isEmpty();
    }

    @Override
    public final Set keySet() {
        return this.indexMap.keySet();
    }

    @Override
    public Object put(Object key, Object value) {
        ImmutableMap immutableMap = this.indexMap;
        Integer index = (Integer) immutableMap.get(key);
        if (index != null) {
            return replaceValueAt(index.intValue(), value);
        }
        // An unknown key is reported with a message made of the name, the key and the allowed
        // keys. If appendMissing returns, nothing is stored and put returns null.
        ErrorMessages.appendMissing(new StringBuilder(getName()).append(" ").append(key), " not in ", immutableMap.keySet());
        return null;
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.indexMap.size();
    }

    public abstract String getName();

    public abstract Object valueAt(int index);

    public abstract Object replaceValueAt(int index, Object newValue);
}
