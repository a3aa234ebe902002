package unnamed;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.InflaterOutputStream;

public class RequestBody  {

    public final BodyTransport transport;
    public final String url;

    public ByteCountingOutputStream bodySink;
    public ByteArrayOutputStream bodyStream;

    public RequestBody(BodyTransport transport, String url) {
        this.transport = transport;
        this.url = url;
    }

    /**
     * Returns an output stream that decodes the given content encoding and stores the body.
     *
     * <p>Call {@link #finishBody} when the full body has been written.
     */
    public OutputStream createBodySink(@Nullable String encoding) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        OutputStream encodingStream;
        if ("gzip".equals(encoding)) {
            encodingStream = GunzipStreams.create(stream);
        } else if ("deflate".equals(encoding)) {
            encodingStream = new InflaterOutputStream(stream);
        } else {
            encodingStream = stream;
        }
        // The counter wraps the decoder, so it counts bytes as written, before gzip or deflate
        // decoding.
        bodySink = new ByteCountingOutputStream(encodingStream);
        bodyStream = stream;
        return bodySink;
    }

    /**
     * Reports the size of the stored body and the number of bytes written to the stream
     * returned from {@link #createBodySink}.
     */
    public void finishBody() {
        // Sends the decoded size first and the count as written second. Any transport that is not
        // a DefaultBodyTransport fails this cast with ClassCastException.
        checkBodyPresent();
        ((DefaultBodyTransport) transport).onBodyWritten(
                url, bodyStream.size(), (int)bodySink.getByteCount());
    }

    public byte[] getBody() {
        checkBodyPresent();
        return bodyStream.toByteArray();
    }

    public boolean hasBody() {
        return bodyStream != null;
    }

    public final void checkBodyPresent() {
        if (bodyStream == null) {
            throw new IllegalStateException("No body found; has createBodySink been called?");
        }
    }
}
