/*
 * Adapts the download library's events to a DownloadCallback: on completion it reports the full
 * path of fileName inside the app's files directory, and on failure it passes on the error's
 * string form.
 */
package app.wallpaper.io;

import android.content.Context;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import f.z.c.k;

import java.io.File;

public final class WallpaperDetailDownloadListener implements OnDownloadListener {
    public final Context context;
    public final String fileName;
    public final WallpaperDetailPresenter.DownloadCallback callback;

    public WallpaperDetailDownloadListener(
            Context context, String fileName, WallpaperDetailPresenter.DownloadCallback callback) {
        this.context = context;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void onDownloadComplete() {
        File filesDir = context.getFilesDir();
        k.d(filesDir, "context.filesDir");
        String path = filesDir.getPath();
        // The path is rebuilt from the files directory, so it points at the saved file only when
        // the download was written there, as bindDownload does.
        File file = new File(path, fileName);
        callback.onSuccess(String.valueOf(file));
    }

    @Override
    public void onError(Error error) {
        callback.onError(String.valueOf(error));
    }
}
