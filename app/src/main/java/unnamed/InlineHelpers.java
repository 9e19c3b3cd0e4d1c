package unnamed;

import java.util.HashMap;

/** Small pieces of the app's code that R8 outlined into shared helpers. */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    /** Puts two keys with their values into map: first -> firstValue, second -> secondValue. */
    public static void putPair(int firstValue, HashMap map, String first, int secondValue, String second) {
        map.put(first, Integer.valueOf(firstValue));
        map.put(second, Integer.valueOf(secondValue));
    }
}
