/*
 * Writes a collection's elements one by one through a shared element writer. kind 0 treats the
 * value as an Iterable; any other kind treats it as a Java array read by reflection.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

public final class IterableOrArraySerializer extends IntChecks {

    public final int kind;
    /**
     * Receives every element in iteration or index order, one writeValue call each, with the same
     * target.
     */
    public final IntChecks elementWriter;

    public IterableOrArraySerializer(IntChecks elementWriter, int kind) {
        this.kind = kind;
        this.elementWriter = elementWriter;
    }

    @Override
    public final void writeValue(WriteTarget generator, Object value) throws IOException {
        switch (kind) {
            case 0: {
                Iterable<?> items = (Iterable<?>) value;
                // A null value writes nothing at all rather than failing.
                if (items != null) {
                    for (Object item : items) {
                        elementWriter.writeValue(generator, item);
                    }
                }
            }
            break;
            default: {
                if (value != null) {
                    // java.lang.reflect.Array reads both object and primitive arrays, boxing
                    // primitives. A non-array value makes getLength throw
                    // IllegalArgumentException.
                    int len = Array.getLength(value);
                    for (int i = 0; i < len; ++i) {
                        elementWriter.writeValue(generator, Array.get(value, i));
                    }
                }
            }
            break;
        }
    }
}
