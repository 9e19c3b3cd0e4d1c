/*
 * Declares an empty abstract base whose subclasses count as snapshot elements.
 */
package unnamed;

public abstract class AbstractSnapshotState implements SnapshotElement {
}
