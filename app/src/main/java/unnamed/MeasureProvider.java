package unnamed;

import java.util.List;

public interface MeasureProvider extends MeasureScopeBase {
    /**
     * Returns a raw List; callers must cast its elements.
     */
    List measureItems(Object header, Function2 payloadCallback);
}
