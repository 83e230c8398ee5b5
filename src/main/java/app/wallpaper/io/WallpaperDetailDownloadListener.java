package app.wallpaper.io;

import android.content.Context;

import f.z.c.k;

import java.io.File;

/**
 * Same as WallpaperDownloadListener but without the try/catch, so exceptions from onSuccess
 * propagate.
 */
public final class WallpaperDetailDownloadListener implements o.d.b_2 {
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
    public void a() {
        File filesDir = context.getFilesDir();
        k.d(filesDir, "context.filesDir");
        String path = filesDir.getPath();
        File file = new File(path, fileName);
        callback.onSuccess(String.valueOf(file));
    }

    @Override
    public void b(o.d.a error) {
        callback.onError(String.valueOf(error));
    }
}
