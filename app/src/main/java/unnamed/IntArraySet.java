/*
 * Wraps a FlagSet of integers and can save it to an Android Bundle and restore it, stored as an
 * Integer ArrayList under one key. fromBundle rebuilds the set through FlagSetBuilder. toBundle
 * writes out each flag by its index. equals and hashCode delegate to the wrapped set.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class IntArraySet {
    public static final IntArraySet EMPTY = new FlagSetBuilder().build();
    public static final String KEY_INDICES;
    public final FlagSet bits;

    static {
        String tag = BundleUtils.TAG;
        // Integer.toString(0, 36) gives the key "0".
        KEY_INDICES = Integer.toString(0, 36);
    }


    public IntArraySet(FlagSet bits) {
        this.bits = bits;
    }

    public static IntArraySet fromBundle(Bundle bundle) {
        ArrayList<Integer> indices = bundle.getIntegerArrayList(KEY_INDICES);
        if (indices == null) {
            // A Bundle without the key gives back the shared EMPTY instance rather than a new
            // empty set.
            return EMPTY;
        }

        FlagSetBuilder builder = new FlagSetBuilder();
        for (int i = 0; i < indices.size(); i++) {
            // Unboxes each element, so a null entry in the stored list throws
            // NullPointerException.
            builder.add(indices.get(i).intValue());
        }

        return builder.build();
    }

    public final boolean contains(int item) {
        return bits.flags.get(item);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();

        ArrayList<Integer> indices = new ArrayList<>();
        for (int i = 0; i < bits.flags.size(); i++) {
            // Walks indices 0 to size-1 and stores flagAt(i) for each one, in index order.
            indices.add(Integer.valueOf(bits.flagAt(i)));
        }
        bundle.putIntegerArrayList(KEY_INDICES, indices);

        return bundle;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntArraySet)) {
            return false;
        }
        IntArraySet other = (IntArraySet) obj;
        return this.bits.equals(other.bits);
    }


    @Override
    public final int hashCode() {
        return this.bits.flags.hashCode();
    }
}
