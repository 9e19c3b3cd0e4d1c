/*
 * Abstract subclass of ParentBase that declares no members of its own.
 */
package unnamed;

public abstract class ChildBase extends ParentBase {
}
