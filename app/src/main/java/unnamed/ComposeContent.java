package unnamed;

/**
 * Joins TypedFunction and Function2 and declares nothing of its own.
 */
public interface ComposeContent extends TypedFunction, Function2 {
}
