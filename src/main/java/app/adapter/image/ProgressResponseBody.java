/*
 * Wraps an OkHttp ResponseBody so that reading it reports progress. source wraps the inner body's
 * source in a ProgressSource on the first call and caches the buffered result, so every later
 * reader goes through the same counter. Length and type come straight from the wrapped body.
 */
package app.adapter.image;

import f.z.c.k;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {

    public final HttpUrl url;
    public final ResponseBody responseBody;
    public final ProgressListener listener;

    public BufferedSource bufferedSource;

    @Override
    public BufferedSource source() {
        BufferedSource source;
        // Built only on the first call; later calls return the same buffer, which keeps
        // ProgressSource's running total from restarting.
        if (this.bufferedSource == null) {
            source = this.responseBody.source();
            // Wrap the body's source so that every read reports progress
            this.bufferedSource = Okio.buffer(
                    new ProgressSource(this, source, source)
            );
        }

        BufferedSource result = this.bufferedSource;
        k.c(result);
        return result;
    }

    public ProgressResponseBody(HttpUrl url, ResponseBody responseBody, ProgressListener progressListener) {
        super();
        k.e(url, "url");
        k.e(responseBody, "responseBody");
        k.e(progressListener, "progressListener");

        this.url = url;
        this.responseBody = responseBody;
        this.listener = progressListener;
    }

    @Override
    public long contentLength() {
        // ProgressSource reads this value as the total on every read. OkHttp returns -1 when the
        // length is unknown.
        return this.responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        MediaType mediaType = this.responseBody.contentType();
        k.c(mediaType);
        return mediaType;
    }
}
