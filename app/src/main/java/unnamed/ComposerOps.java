/*
 * Declares operations that implementers must supply; only reset and sideEffectWith have default
 * bodies, and sideEffectWith relies on currentValue.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposerOps {
    default void reset() {
    }

    /**
     * By default passes currentValue() first and value second.
     */
    default void sideEffectWith(Object value, Function2 block) {
        // The block's result is discarded, and currentValue is read again on each call.
        block.invoke(currentValue(), value);
    }

    void insertItem(int index, Object value);

    void updateValue(Object value);

    void endCurrent();

    void moveItem(int from, int to, int count);

    void removeItems(int index, int count);

    void skipToEnd();

    void setNodeValue(int index, Object value);

    Object currentValue();
}
