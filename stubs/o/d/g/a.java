// Replacement: PRDownloader's DownloadRequest under its shortened name; downloads with OkHttp (see com.downloader.PRDownloader).
package o.d.g;

import com.downloader.PRDownloader;

import java.io.File;
import java.io.IOException;

import o.d.b_2;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class a {
    private final d request;

    public a(d request) {
        this.request = request;
    }

    /** start: downloads url to dirPath/fileName in the background and reports to the listener on the main thread. */
    public int d(b_2 listener) {
        PRDownloader.executor.execute(() -> {
            o.d.a error = null;
            File file = new File(request.dirPath, request.fileName);
            File temp = new File(request.dirPath, request.fileName + ".temp");
            try (Response response = PRDownloader.client.newCall(new Request.Builder().url(request.url).build()).execute()) {
                if (!response.isSuccessful()) {
                    error = new o.d.a(true, "HTTP " + response.code() + " for " + request.url);
                } else {
                    file.getParentFile().mkdirs();
                    try (BufferedSink sink = Okio.buffer(Okio.sink(temp))) {
                        sink.writeAll(response.body().source());
                    }
                    if (!temp.renameTo(file)) throw new IOException("Cannot rename " + temp + " to " + file);
                }
            } catch (IOException | RuntimeException e) {
                error = new o.d.a(false, String.valueOf(e));
            }
            o.d.a result = error;
            PRDownloader.mainThread.post(() -> {
                if (result == null) listener.a();
                else listener.b(result);
            });
        });
        return (request.url + request.dirPath + request.fileName).hashCode();
    }
}
