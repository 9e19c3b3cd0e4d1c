/*
 * Five-argument function type under kotlin.Function, over plain Objects.
 */
package unnamed;

public interface Function5 extends kotlin.Function {
    Object invoke(Object o1, Object o2, Object o3, Object o4, Object o5);
}
