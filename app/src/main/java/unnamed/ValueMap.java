/*
 * Holds a map of values and a type with no layout effect. Every constructor branch makes the same
 * call, so type does not change the map. Width and height are always 0, and reset does nothing.
 */
package unnamed;

import java.util.Map;

public final class ValueMap implements LayoutResult {
    public final int type;
    public final Map values;

    public ValueMap(int i) {
        this.type = i;
        switch (i) {
            case  1:
            case  2:
            case 3:
                this.values = kotlin.collections.b.O();
                break;
            default:
                this.values = kotlin.collections.b.O();
                break;
        }
    }

    private final void flush() {
    }

    private final void dispose() {
    }

    private final void release() {
    }

    private final void warmUp() {
    }

    @Override
    public final Map getValues() {
       // Returns the map built in the constructor itself, not a copy made here.
       return values;
    }


    @Override
    public final void reset() {
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return 0;
    }
}
