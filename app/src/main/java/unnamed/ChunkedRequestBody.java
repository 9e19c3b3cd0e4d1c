/*
 * OkHttp request body that takes its content type and length from a wrapped q00. When written, it
 * sends the q00 body through a buffered BodySink built around the real sink and this object.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

public final class ChunkedRequestBody extends RequestBody {
    public final q00 body;
    public final BodyListener listener;
    public final long length;

    public ChunkedRequestBody(q00 body, BodyListener listener, long length) {
        this.body = body;
        this.listener = listener;
        this.length = length;
    }

    @Override
    public final long contentLength() {
        // The length is read from the wrapped body's byte array, not from the length field.
        return body.b.length;
    }

    @Override
    public final MediaType contentType() {
        return body.a;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        BufferedSink buffered = Okio.buffer(new BodySink(this, sink));
        body.writeTo(buffered);
        // Without the flush, bytes still held in the buffer would not reach BodySink before
        // writeTo returns.
        buffered.flush();
    }
}
