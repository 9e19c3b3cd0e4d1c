/*
 * Abstract node type that joins the node base with iteration and two marker interfaces and adds no
 * members.
 */
package unnamed;

public abstract class IterableNode extends NodeBase implements ComposeNodeMarker, Iterable, ComposeIterableMarker {
}
