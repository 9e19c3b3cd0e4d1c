/*
 * Interface extending h70, adding no members of its own.
 */
package unnamed;

public interface DisplayScope extends h70 {
}
