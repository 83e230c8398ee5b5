// Replacement: PRDownloader's DownloadRequest; downloads with OkHttp (see com.downloader.PRDownloader).
package com.downloader.request;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class DownloadRequest {
    private final DownloadRequestBuilder request;

    public DownloadRequest(DownloadRequestBuilder request) {
        this.request = request;
    }

    /** Downloads url to dirPath/fileName in the background and reports to the listener on the main thread. */
    public int start(OnDownloadListener listener) {
        // Unlike PRDownloader, there is no progress, pause, resume or cancel: each download runs
        // once, straight through to completion or error.
        PRDownloader.executor.execute(() -> {
            Error error = null;
            File file = new File(request.dirPath, request.fileName);
            File temp = new File(request.dirPath, request.fileName + ".temp");
            try (Response response = PRDownloader.client.newCall(new Request.Builder().url(request.url).build()).execute()) {
                if (!response.isSuccessful()) {
                    error = new Error(true, "HTTP " + response.code() + " for " + request.url);
                } else {
                    file.getParentFile().mkdirs();
                    try (BufferedSink sink = Okio.buffer(Okio.sink(temp))) {
                        sink.writeAll(response.body().source());
                    }
                    if (!temp.renameTo(file)) throw new IOException("Cannot rename " + temp + " to " + file);
                }
            } catch (IOException | RuntimeException e) {
                error = new Error(false, String.valueOf(e));
            }
            Error result = error;
            PRDownloader.mainThread.post(() -> {
                if (result == null) listener.onDownloadComplete();
                else listener.onError(result);
            });
        });
        return (request.url + request.dirPath + request.fileName).hashCode();
    }
}
