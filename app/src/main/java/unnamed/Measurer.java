/*
 * Single-method contract returning a float for a measurable under a maxWidth limit.
 */
package unnamed;

public interface Measurer {
    float measure(long maxWidth, ar0 measurable);
}
