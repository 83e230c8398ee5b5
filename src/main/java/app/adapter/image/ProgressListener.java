package app.adapter.image;

import s.z;

/**
 * Receives raw byte counts for a URL while its body is read.
 */
public abstract interface ProgressListener {
    public abstract void onProgress(z url, long bytesRead, long totalBytes);
}
