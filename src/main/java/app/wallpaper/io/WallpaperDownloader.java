/*
 * Starts wallpaper downloads into the app's files directory through the download library, and
 * passes import requests with their request code on to ImageDownloader. The downloadTask field is
 * the state the methods share: startDownload sets it after starting a request, and the wrapped
 * callback resets it to null on success or error before forwarding the result.
 */
package app.wallpaper.io;

import android.content.Context;

import app.contract.ImportRequester;
import app.contract.ItemMarker;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import f.z.c.k;

import java.io.File;

import unnamed.ImageDownloader;

/**
 * Runs one download at a time per instance for setting a wallpaper, and passes imports to
 * ImageDownloader.
 */
public final class WallpaperDownloader implements ImportRequester {
    public final ItemMarker<ImportRequester> bottomView;

    public DownloadRequest downloadTask;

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
            // A null name becomes temp_image.jpg whatever the URL's image type is, and repeated
            // downloads reuse that name.
            fileName = "temp_image.jpg";
        }
        // While a task is stored, later calls on this instance do nothing; it is cleared when the
        // download ends.
        if (downloadTask != null) {
            return;
        }
        File filesDir = context.getFilesDir();
        k.d(filesDir, "context.filesDir");
        String path = filesDir.getPath();
        DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(url, path, fileName);
        DownloadRequest task = new DownloadRequest(downloadRequest);
        // The wrapper clears downloadTask before forwarding, so the caller's callback can start
        // the next download from inside onSuccess or onError.
        task.start(new WallpaperDownloadListener(context, fileName, new WallpaperDetailPresenter.DownloadCallback() {
            @Override
            public void onSuccess(String filePath) {
                downloadTask = null;
                onDownloadAndSet.onSuccess(filePath);
            }

            @Override
            public void onError(String error) {
                downloadTask = null;
                onDownloadAndSet.onError(error);
            }
        }));
        downloadTask = task;
    }

    @Override
    public void startImport(Context context, String url, String name, int requestCode) {
        k.e(context, "context");
        k.e(url, "url");
        k.e(name, "name");
        // Unlike startDownload, imports have no in-flight check; each call is passed straight on
        // with its request code.
        ImageDownloader.instance.downloadImage(context, url, name, requestCode);
    }
}
