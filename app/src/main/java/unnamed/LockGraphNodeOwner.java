/*
 * Exposes a lock-graph node and whether the current thread holds the lock.
 */
package unnamed;

public interface LockGraphNodeOwner {
    LockGraphNode getLockGraphNode();

    boolean isAcquiredByCurrentThread();
}
