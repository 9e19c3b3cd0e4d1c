/*
 * Yields the elements of each ImmutableCollection from outerIterator in turn, and pulls the next
 * collection only when innerIterator runs out.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;

public final class FlatteningIterator extends ReadOnlyIterator {
    public ReadOnlyIterator innerIterator;
    public ReadOnlyIterator outerIterator;

    @Override
    public final boolean hasNext() {
        return this.innerIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // innerIterator must be set before the first call, and each collection taken from
        // outerIterator must be non-empty.
        if (!this.innerIterator.hasNext()) {
            this.innerIterator = ((ImmutableCollection) this.outerIterator.next()).iterator();
        }
        return this.innerIterator.next();
    }
}
