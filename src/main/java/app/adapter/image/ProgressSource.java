/*
 * A counting ForwardingSource: each read passes through to the delegate and adds the bytes to a
 * running total. It then reports that total and the expected length to the owning body's listener.
 */
package app.adapter.image;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    public final Source source;
    public final ProgressResponseBody body;
    public long totalRead;

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead, contentLength;
        f.z.c.k.e(sink, "sink");
        f.z.c.k.e(sink, "sink");

        bytesRead = super.read(sink, byteCount);
        contentLength = this.body.responseBody.contentLength();
        // At the end of the stream the whole body counts as read
        if ((int) bytesRead == -1) {
            // At end of stream read returns -1, and the total jumps to contentLength, so the last
            // report shows the full size, e.g. 10000 of 10000.
            this.totalRead = contentLength;
        } else {
            this.totalRead += bytesRead;
        }

        ProgressResponseBody progressResponseBody = this.body;
        ProgressListener progressListener = progressResponseBody.listener;
        // The listener is called on every read, including the final -1 one, on whatever thread is
        // reading the body.
        progressListener.onProgress(progressResponseBody.url, this.totalRead, contentLength);
        return bytesRead;
    }

    public ProgressSource(ProgressResponseBody body, Source source, Source delegate) {
        super(delegate);
        this.body = body;
        this.source = source;
    }
}
