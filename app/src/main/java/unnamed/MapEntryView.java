/*
 * Adapts a Map.Entry to EntryBase by forwarding getKey and getValue to the wrapped entry on each
 * call.
 */
package unnamed;

import java.util.Map;

public final class MapEntryView extends EntryBase {
    public final Map.Entry entry;

    public MapEntryView(Map.Entry entry) {
        super(0);
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        return this.entry.getValue();
    }
}
