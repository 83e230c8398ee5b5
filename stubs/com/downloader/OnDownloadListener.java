// Replacement: PRDownloader's OnDownloadListener (0.x); see com.downloader.PRDownloader.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
