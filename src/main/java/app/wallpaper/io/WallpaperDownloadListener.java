/*
 * Turns download-library events into DownloadCallback calls for WallpaperDownloader, reporting
 * either the saved file's path inside the files directory or the error's string form.
 */
package app.wallpaper.io;

import android.content.Context;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import f.z.c.k;

import java.io.File;

public final class WallpaperDownloadListener implements OnDownloadListener {
    public final Context context;
    public final String fileName;
    public final WallpaperDetailPresenter.DownloadCallback callback;

    public WallpaperDownloadListener(
            Context context, String fileName, WallpaperDetailPresenter.DownloadCallback callback) {
        this.context = context;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void onDownloadComplete() {
        try {
            File filesDir = context.getFilesDir();
            k.d(filesDir, "context.filesDir");
            String path = filesDir.getPath();
            File file = new File(path, fileName);
            callback.onSuccess(String.valueOf(file));
        } catch (Exception e) {
            // Any exception in the try block is reported as an error, including one thrown by
            // callback.onSuccess itself, so a callback can receive onSuccess and then onError.
            callback.onError("Failed to download: " + e);
        }
    }

    @Override
    public void onError(Error error) {
        callback.onError(String.valueOf(error));
    }
}
