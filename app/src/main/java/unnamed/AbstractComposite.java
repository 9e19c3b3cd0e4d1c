/*
 * Abstract class that combines ChildNode and ContextElement and adds no members.
 */
package unnamed;

public abstract class AbstractComposite implements ChildNode, ContextElement {
}
