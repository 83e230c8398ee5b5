/*
 * Per-download progress receiver; ProgressTracker divides its percentage by scale().
 */
package app.adapter.image;

public abstract interface ProgressCallback {
    public abstract float scale();
    public abstract void onProgress(long bytesRead, long totalBytes);
}
