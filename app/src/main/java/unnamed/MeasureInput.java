/*
 * Immutable holder of a packed input size, an index and a fast-path flag. The constructor takes
 * index before the flag.
 */
package unnamed;

public final class MeasureInput {
    public final long inputSize;
    public final boolean canTakeFastPath;
    public final int index;

    public MeasureInput(long inputSize, int index, boolean canTakeFastPath) {
        this.inputSize = inputSize;
        this.canTakeFastPath = canTakeFastPath;
        this.index = index;
    }
}
