/*
 * Parsing state for one record: a main buffer started from ComposerUtils.initialData, a scratch
 * buffer built with 4, and mutable position, count and status fields.
 */
package unnamed;

public final class TypedRecord extends RecordBase {
    public final ParsableBuffer buffer;
    public boolean loading;
    public final ParsableBuffer scratch;
    public int offset;
    public int pendingCount;
    public boolean finished;

    public TypedRecord(Encoder format) {
        super(format);
        this.buffer = new ParsableBuffer(ComposerUtils.initialData);
        this.scratch = new ParsableBuffer(4);
    }
}
