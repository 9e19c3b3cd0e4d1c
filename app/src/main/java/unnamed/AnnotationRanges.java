/*
 * Extracts the annotations of an AnnotatedString that fall in the window [i, i2), optionally
 * filtered by a selector applied to each range's item. When the window covers the whole text, the
 * ranges come back unshifted. Otherwise each overlapping range, decided by intersects, is clipped
 * to the window and shifted so its offsets count from i.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AnnotationRanges {
    public static final AnnotatedString EMPTY = new AnnotatedString("");

    public static final List getAnnotations(AnnotatedString annotatedString, int i, int i2, SelectorFunction selectorFunction) {
        List annotations;
        // An empty window or a string without annotations yields null rather than an empty list,
        // so callers must check for null.
        if (i == i2 || (annotations = annotatedString.annotations) == null) {
            return null;
        }
        // A whole-text window needs no clipping, and with no selector the string's own list is
        // returned, not a copy.
        if (i == 0 && i2 >= annotatedString.text.length()) {
            if (selectorFunction == null) {
                return annotations;
            }
            ArrayList arrayList = new ArrayList(((Collection) annotations).size());
            int size = ((Collection) annotations).size();
            for (int i3 = 0; i3 < size; i3++) {
                Object obj = annotations.get(i3);
                if (((Boolean) selectorFunction.invoke(((Ranges) obj).item)).booleanValue()) {
                    arrayList.add(obj);
                }
            }
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList(((Collection) annotations).size());
        int size2 = ((Collection) annotations).size();
        for (int i4 = 0; i4 < size2; i4++) {
            Object obj2 = annotations.get(i4);
            Ranges nearby = (Ranges) obj2;
            if ((selectorFunction == null || ((Boolean) selectorFunction.invoke(nearby.item)).booleanValue()) && AnnotationRanges.intersects(i, i2, nearby.start, nearby.end)) {
                String tag = ((Ranges) obj2).tag;
                AnnotationItem item = (AnnotationItem) ((Ranges) obj2).item;
                // Clamping then subtracting i rebases the range: range 2..8 in window 5..10 gives
                // clamp 5 minus 5 = 0 and clamp 8 minus 5 = 3, so 0..3.
                int clamp = MathUtils.clamp(nearby.start, i, i2) - i;
                int clamp2 = MathUtils.clamp(nearby.end, i, i2) - i;
                arrayList2.add(new Ranges(tag, clamp, clamp2, item));
            }
        }
        return arrayList2;
    }

    public static final boolean intersects(int start, int end, int rangeStart, int rangeEnd) {
        // Since & binds tighter than |, this reads as (strict overlap) or (either range collapsed
        // and both starts equal); for example (3,3,3,7) fails the overlap test because 3<3 is
        // false, but passes the second because start==end and start==rangeStart.
        return ((start < rangeEnd) & (rangeStart < end)) | ((start == end) | (rangeStart == rangeEnd)) & (start == rangeStart);
    }
}
