/*
 * Key-set view backed by a Kotlin MapBuilder: lookups, size, iteration, clearing and removals all
 * go straight to the builder, so the view and the map never diverge. Adding throws
 * UnsupportedOperationException because a key alone carries no value to store.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapKeySet extends MutableSetBase {
    public final MapBuilder builder;

    public MapKeySet(MapBuilder mapBuilder) {
        super(0);
        this.builder = mapBuilder;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collectionE) {
        // Calling getClass makes a null argument fail with NullPointerException before the
        // unsupported-operation error is thrown.
        collectionE.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.builder.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.builder.containsKey(obj);
    }

    @Override
    public final int getSize() {
        return this.builder.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.builder.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.builder.keysIterator$kotlin_stdlib();
    }

    @Override
    public final boolean remove(Object obj) {
        return this.builder.removeKey$kotlin_stdlib(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        // The mutability check runs before super's removal, so a builder that is no longer mutable
        // fails even when nothing in the collection would match.
        this.builder.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Same order as removeAll: the null check, then the mutability check, then super does the
        // retaining through this view.
        collection.getClass();
        this.builder.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }
}
