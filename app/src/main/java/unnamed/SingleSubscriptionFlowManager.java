/*
 * Manages snapshot observation for a single subscription. Construction registers an apply observer
 * with the global snapshot registry. register accepts one scope and hands back a shared callback,
 * and commit publishes the pending snapshot and rotates two identity sets under the manager's
 * lock. dispose unregisters the observer and clears all state; reset clears the subscription and
 * then commits, which empties the published fields.
 */
package unnamed;

import java.util.Collection;

public final class SingleSubscriptionFlowManager extends SnapshotFlowManager {
    public final SubscriptionCallback subscriptionHook;
    public SnapshotScope subscription;
    public Object pendingSnapshot;
    public MutableIdentitySet secondRef;
    public Object snapshot;
    public MutableIdentitySet firstRef;
    public final ObserverHandle observer;

    public SingleSubscriptionFlowManager() {
        super(3);
        this.subscriptionHook = new SubscriptionCallback(this, 18);
        ApplyObserver applyObserver = new ApplyObserver(this, 3);
        // The global snapshot is advanced before the observer is added. The observer list is then
        // replaced, under the registry lock, by a new list built with plus rather than changed in
        // place.
        SnapshotRegistry.advance(SnapshotRegistry.globalSnapshot);
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = kotlin.collections.CollectionsKt.plus((Collection) SnapshotRegistry.applyObservers, applyObserver);
        }
        // The handle is kept so that dispose can unregister the observer.
        this.observer = new ObserverHandle(applyObserver);
    }

    @Override
    public final void onApplied(SnapshotScope scope) {
        this.pendingSnapshot = null;
        this.secondRef = null;
    }

    @Override
    public final void commit() {
        // A null secondRef also clears firstRef. Otherwise firstRef takes secondRef, and secondRef
        // gets the old firstRef, or a new empty set when firstRef was null. With firstRef A and
        // secondRef B, the result is B and A.
        synchronized (this.lock) {
            this.snapshot = this.pendingSnapshot;
            if (this.secondRef == null) {
                this.firstRef = null;
            } else {
                MutableIdentitySet identitySet = this.firstRef;
                if (identitySet == null) {
                    MutableIdentitySet empty = ScatterSets.EMPTY;
                    identitySet = new MutableIdentitySet();
                    this.firstRef = identitySet;
                }
                // swap the two sets so the previous one is reused next time
                this.firstRef = this.secondRef;
                this.secondRef = identitySet;
            }
        }
    }

    @Override
    public final void dispose() {
        // The observer is unregistered first; the pending fields are cleared outside the lock and
        // the published ones inside it.
        this.observer.dispose();
        this.pendingSnapshot = null;
        this.secondRef = null;
        synchronized (this.lock) {
            this.subscription = null;
            this.snapshot = null;
            this.firstRef = null;
        }
    }

    @Override
    public final ComposableFunction register(SnapshotScope scope) {
        // Only one scope may be held: registering the same scope again (by equals) succeeds, while
        // a different one fails the state check. Every call returns the same hook.
        SnapshotScope current = this.subscription;
        if (current != null && !current.equals(scope)) {
            StateChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = scope;
        return this.subscriptionHook;
    }

    @Override
    public final void reset(CompletionToken completionToken) {
        // With pendingSnapshot and secondRef already cleared, the commit sets snapshot and
        // firstRef to null.
        this.subscription = null;
        this.pendingSnapshot = null;
        this.secondRef = null;
        commit();
    }
}
