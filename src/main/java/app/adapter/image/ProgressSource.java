package app.adapter.image;

import t.k;
import t.z;

/**
 * Source wrapper that counts bytes read and reports the running total after each read.
 */
public final class ProgressSource extends k {
    public final z source;
    public final ProgressResponseBody body;
    public long totalRead;

    @Override
    public long X(t.e sink, long byteCount) {
        long bytesRead, contentLength;
        f.z.c.k.e(sink, "sink");
        f.z.c.k.e(sink, "sink");

        bytesRead = n.X(sink, byteCount);
        contentLength = this.body.responseBody.a();
        // At the end of the stream the whole body counts as read
        if ((int) bytesRead == -1) {
            this.totalRead = contentLength;
        } else {
            this.totalRead += bytesRead;
        }

        ProgressResponseBody progressResponseBody = this.body;
        ProgressListener progressListener = progressResponseBody.listener;
        // Reported on every read, including the final -1 read.
        progressListener.onProgress(progressResponseBody.url, this.totalRead, contentLength);
        return bytesRead;
    }

    public ProgressSource(ProgressResponseBody body, z source, z delegate) {
        super(delegate);
        this.body = body;
        this.source = source;
    }
}
