/*
 * Declares a completion callback class that adds no members of its own.
 */
package unnamed;

public final class NoOpHandler implements CompletionCallback {
}
