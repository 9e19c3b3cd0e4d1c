/*
 * Wraps another iterator and forwards each call to it, but refuses remove() until next() has
 * handed out at least one element.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Iterator;

public final class CheckedIterator implements Iterator {
    public final Iterator delegate;
    // true until next() has returned an element
    public boolean canRemove;

    public CheckedIterator(Iterator delegate) {
        this.delegate = delegate;
        canRemove = true;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        Object e = delegate.next();
        canRemove = false;
        return e;
    }

    @Override
    public final void remove() {
        // The flag is only ever cleared, so once next() has run, each later remove() passes this
        // check and reaches the delegate.
        Preconditions.checkState(!canRemove);
        delegate.remove();
    }
}
