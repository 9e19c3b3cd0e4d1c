/*
 * Keeps a seek table for one stream as parallel arrays of offsets and timestamp units, and
 * converts between microseconds and those units. The constructor checks the stream type, builds
 * tag and codecTag from the stream number and derives durationUs. Both arrays start with room for
 * 512 entries, and a keyCount of zero means the table has no entries. findSeekPoints turns a time
 * into a floor entry and the entry after it, reading each one through seekPointAt.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekIndex {
    public final Encoder dataSource;
    public final boolean seekable;
    public final int codecTag;
    public final long durationUs;
    public final int tag;
    public final StreamHeader format;
    public int keyCount;
    public int timeScale;
    public int keyIndexA;
    public int keyIndexB;
    public int keyIndexC;
    public int keyCursor;
    public long lastPosition;
    public long[] offsets;
    public int[] timestamps;

    public SeekIndex(int i, StreamHeader trackGroup, Encoder encoder, boolean isSeekable) {
        int trackType = trackGroup.length;
        this.format = trackGroup;
        this.seekable = isSeekable;
        int streamType = trackGroup.streamType();
        // Only stream types 1 and 2 are accepted. Type 2 picks the other base tag and is the only
        // type that gets a real codecTag; type 1 gets -1.
        Checks.checkArgument(streamType == 1 || streamType == 2);
        int baseTag = streamType == 2 ? 1667497984 : 1651965952;
        // two ASCII digits of the stream number, low digit in the high byte
        int digits = (((i % 10) + 48) << 8) | ((i / 10) + 48);
        this.tag = baseTag | digits;
        long multiplier = trackGroup.scale * 1000000L;
        long divisor = (long) trackGroup.rate;
        String label = BundleUtils.LABEL;
        // timeScale also starts equal to length, and later code divides durationUs by timeScale to
        // get microseconds per timestamp unit.
        this.durationUs = BundleUtils.scaleLargeValue(trackType, multiplier, divisor, RoundingMode.DOWN);
        this.dataSource = encoder;
        this.codecTag = streamType == 2 ? digits | 1650720768 : -1;
        this.lastPosition = -1L;
        this.offsets = new long[512];
        this.timestamps = new int[512];
        this.timeScale = trackType;
    }

    public final SeekPosition seekPointAt(int index) {
        // The division happens first, in whole numbers. With durationUs 10,000,000 and timeScale
        // 250, each unit is 40,000 us, so timestamp 25 maps to 1,000,000 us.
        return new SeekPosition((this.durationUs / ((long) this.timeScale)) * ((long) this.timestamps[index]), this.offsets[index]);
    }

    public final SeekPositions findSeekPoints(long timeUs) {
        // With no entries, both bounds are time 0 at lastPosition, which starts at -1.
        if (this.keyCount == 0) {
            SeekPosition position = new SeekPosition(0L, this.lastPosition);
            return new SeekPositions(position, position);
        }
        // The time is cut down to whole units: 1,020,000 us at 40,000 us per unit gives unit 25.
        int i = (int) (timeUs / (this.durationUs / ((long) this.timeScale)));
        int floorIndex = BundleUtils.searchFloor(this.timestamps, i, true, true);
        // An exact match returns the same point as both bounds. Otherwise the floor entry and the
        // entry after it bracket the requested time.
        if (this.timestamps[floorIndex] == i) {
            SeekPosition position2 = seekPointAt(floorIndex);
            return new SeekPositions(position2, position2);
        }
        SeekPosition position3 = seekPointAt(floorIndex);
        if (floorIndex + 1 < this.offsets.length) {
            return new SeekPositions(position3, seekPointAt(floorIndex + 1));
        }
        return new SeekPositions(position3, position3);
    }
}
