/*
 * Sends adapter-style change events to every registered DataObserver, with registration and
 * mObservers inherited from android.database.Observable. Each notify method walks the list from
 * last to first. That way an observer that unregisters itself during its callback only shifts
 * entries already visited. Range events pass positionStart and itemCount through unchanged, and
 * one variant also forwards a payload.
 */
package unnamed;

import android.database.Observable;

public final class DataObservable extends Observable<DataObserver> {
    /**
     * Lets callers skip building events when nobody listens.
     */
    public final boolean hasObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void notifyChanged() {
        for(int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((DataObserver)this.mObservers.get(i)).onChanged();
        }

    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        for(int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((DataObserver)this.mObservers.get(i)).onItemRangeChanged(positionStart, itemCount);
        }

    }

    /**
     * Same as the two-argument form but forwards payload, which observers may use for partial
     * updates.
     */
    public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for(int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((DataObserver)this.mObservers.get(i)).onItemRangeChanged(positionStart, itemCount, payload);
        }

    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        for(int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((DataObserver)this.mObservers.get(i)).onItemRangeInserted(positionStart, itemCount);
        }

    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for(int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((DataObserver)this.mObservers.get(i)).onItemRangeRemoved(positionStart, itemCount);
        }

    }

    /**
     * Calls onInvalidated on each observer, last registered first, like the other events.
     */
    public final void notifyInvalidated() {
        for(int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((DataObserver)this.mObservers.get(i)).onInvalidated();
        }

    }
}
