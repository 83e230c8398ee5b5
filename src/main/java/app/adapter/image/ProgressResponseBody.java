package app.adapter.image;

import app.contract.BookmarksPresenter;

import f.z.c.k;

import s.b0;
import s.k0;
import s.z;

/**
 * Response body wrapper whose source reports progress for its URL to the listener.
 */
public final class ProgressResponseBody extends k0 {

    public final z url;
    public final k0 responseBody;
    public final ProgressListener listener;

    public t.h bufferedSource;

    @Override
    public t.h d() {
        t.h source;
        // The wrapped source is built once and reused, so bytes are counted a single time.
        if (this.bufferedSource == null) {
            source = this.responseBody.d();
            // Wrap the body's source so that every read reports progress
            this.bufferedSource = BookmarksPresenter.Companion.buffer(
                    new ProgressSource(this, source, source)
            );
        }

        t.h result = this.bufferedSource;
        k.c(result);
        return result;
    }

    public ProgressResponseBody(z url, k0 responseBody, ProgressListener progressListener) {
        super();
        k.e(url, "url");
        k.e(responseBody, "responseBody");
        k.e(progressListener, "progressListener");

        this.url = url;
        this.responseBody = responseBody;
        this.listener = progressListener;
    }

    @Override
    public long a() {
        // The length comes from the wrapped body, not from bytes counted.
        return this.responseBody.a();
    }

    @Override
    public b0 c() {
        // The wrapped media type must be non-null or the check throws.
        b0 mediaType = this.responseBody.c();
        k.c(mediaType);
        return mediaType;
    }
}
