/*
 * Contract with two Context-based operations: starting an import with a mode, title and action
 * code, and downloading a link to a file name while reporting through a DownloadCallback.
 */
package app.contract;

import android.content.Context;

import app.wallpaper.io.WallpaperDetailPresenter;

public interface ImportRequester {

    void startImport(Context context, String mode, String title, int action);

    void startDownload(Context context, String link, String fileName,
                       WallpaperDetailPresenter.DownloadCallback callback);
}
