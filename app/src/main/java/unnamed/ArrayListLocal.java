/*
 * Gives each thread its own list, initially empty with capacity three.
 */
package unnamed;

import com.google.common.collect.Lists;

public final class ArrayListLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Lists.newArrayListWithCapacity(3);
    }
}
