/*
 * A live view of an ObjectMap's values. Size, contains and clear act directly on the map, add is
 * refused, and iteration is delegated to ObjectMapIterator.
 */
package unnamed;

import java.util.Iterator;

public final class MapValuesView extends BaseCollection {
    public final ObjectMap map;

    public MapValuesView(final ObjectMap map) {
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean add(final Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(final Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public final Iterator iterator() {
        // Each iterator call builds a fresh array of eight SlotImpl(2) objects, so concurrent
        // iterators never share slot state.
        final Slot[] chain = new Slot[8];
        for (int i = 0; i < chain.length; ++i) {
            chain[i] = new SlotImpl(2);
        }

        final ObjectMap map = this.map;
        return new ObjectMapIterator(map, chain);
    }
}
