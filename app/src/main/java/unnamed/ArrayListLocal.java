package unnamed;

import java.util.ArrayList;

public final class ArrayListLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        t44.h(3, "initialArraySize");
        return new ArrayList<>(3);
    }
}
