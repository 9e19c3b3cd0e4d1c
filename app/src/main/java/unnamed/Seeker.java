/*
 * Seeking contract: supplies a seek map, starts a seek at a microsecond time, and reads positions,
 * possibly throwing on bad or short input.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;

public interface Seeker {
    SeekMapping getSeekMap();

    void startSeek(long timeUs);

    long readPosition(ReadInput input) throws ParserException, EOFException;
}
