/*
 * Fans out each frame-about-to-be-rendered notification to two listeners, calling the secondary
 * listener first and then the primary sink.
 */
package unnamed;

import android.media.MediaFormat;

/** 简单地将 FrameMetadataListener 调用转发给主轨和副轨。 */
public final class DualVideoSinkForwarder implements FrameMetadataListener {
    public final androidx.media3.exoplayer.a primarySink;
    public final FrameMetadataListener secondarySink;

    public DualVideoSinkForwarder(
            androidx.media3.exoplayer.a primarySink, FrameMetadataListener secondarySink) {
        this.primarySink = primarySink;
        this.secondarySink = secondarySink;
    }

    @Override
    public void onFrameAboutToBeRendered(
            long presentationTimeUs, long releaseTimeNs, TrackFormat frame, MediaFormat format) {
        secondarySink.onFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, frame, format);
        // Gets the same four arguments through its method c; if the secondary listener throws, c
        // is not called.
        primarySink.c(presentationTimeUs, releaseTimeNs, frame, format);
    }
}
