/*
 * Abstract type joining lq0 with six interfaces; it declares no members of its own.
 */
package unnamed;

public abstract class BaseLayoutNode extends lq0 implements androidx.compose.ui.node.a, ew0, xw4, qd0, b43, pd0 { }
