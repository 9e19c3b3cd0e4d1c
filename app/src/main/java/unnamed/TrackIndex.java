/*
 * Store of CueEntry items queried, appended, cleared and pruned by long time values.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface TrackIndex {
    long findNext(long timeMs);

    void clear();

    boolean tryAppend(CueEntry cue, long timeMs);

    ImmutableList getCuesAt(long timeMs);

    long nextIndex(long timeMs);

    void removeBefore(long timeMs);
}
