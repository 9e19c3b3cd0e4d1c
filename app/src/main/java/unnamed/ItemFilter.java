/*
 * Predicate over arbitrary items. accept returns true when the item passes.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(Object item);
}
