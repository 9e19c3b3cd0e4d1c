/*
 * Gives subclasses a constructor that builds the superclass with null, false, null and null.
 */
package unnamed;

public abstract class ScrollableElementBase extends androidx.compose.foundation.gestures.o {
    protected ScrollableElementBase() {
        super(null, false, null, null);
    }
}
