/*
 * Reports bytes read for a URL, as ProgressSource does on every read.
 */
package app.adapter.image;

import okhttp3.HttpUrl;

public abstract interface ProgressListener {
    public abstract void onProgress(HttpUrl url, long bytesRead, long totalBytes);
}
