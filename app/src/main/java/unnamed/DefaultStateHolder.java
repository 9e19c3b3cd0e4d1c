/*
 * Keeps one shared mutable value, created from an initial state built with 0.
 */
package unnamed;

public abstract class DefaultStateHolder implements StateOwner {
    public static final MutableValue DEFAULT_STATE = StateFactory.create(new InitialState(0));
}
