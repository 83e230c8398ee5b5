package app.wallpaper.io;

import android.content.Context;

import app.contract.ImportRequester;
import app.contract.ItemMarker;

import f.z.c.k;

import java.io.File;

import unnamed.ImageDownloader;

/**
 * Starts at most one download per instance for setting a wallpaper, and passes imports to
 * ImageDownloader.
 */
public final class WallpaperDownloader implements ImportRequester {
    public final ItemMarker<ImportRequester> bottomView;

    public o.d.g.a downloadTask;

    public WallpaperDownloader(ItemMarker<ImportRequester> bottomView) {
        k.e(bottomView, "bottomView");
        this.bottomView = bottomView;
    }

    @Override
    public void startDownload(
            Context context,
            String url,
            String fileName,
            WallpaperDetailPresenter.DownloadCallback onDownloadAndSet) {
        k.e(context, "context");
        k.e(url, "url");
        k.e(onDownloadAndSet, "onDownloadAndSet");
        if (fileName == null) {
            // Without a name every download writes the same "temp_image.jpg", overwriting the
            // previous one.
            fileName = "temp_image.jpg";
        }
        // Once a task is stored it is never cleared, so later calls on this instance do nothing,
        // even after the first download ends.
        if (downloadTask != null) {
            return;
        }
        File filesDir = context.getFilesDir();
        k.d(filesDir, "context.filesDir");
        String path = filesDir.getPath();
        o.d.g.d downloadRequest = new o.d.g.d(url, path, fileName);
        o.d.g.a task = new o.d.g.a(downloadRequest);
        // The listener rebuilds the target path from the same files directory and name, so both
        // must stay in step with the request above.
        task.d(new WallpaperDownloadListener(context, fileName, onDownloadAndSet));
        downloadTask = task;
    }

    @Override
    public void startImport(Context context, String url, String name, int requestCode) {
        k.e(context, "context");
        k.e(url, "url");
        k.e(name, "name");
        ImageDownloader.instance.downloadImage(context, url, name, requestCode);
    }
}
