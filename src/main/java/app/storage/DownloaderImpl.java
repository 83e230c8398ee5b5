/*
 * Presenter for the main screen that registers itself on the view when constructed. It forwards
 * each validity check straight to the shared ImageDownloader and returns that boolean.
 */
package app.storage;

import android.content.Context;

import app.contract.RecordStore;
import app.contract.SettingsValidator;

import f.z.c.k;

import net.oblelia.simplewallpapers.ui.main.MainFragment;

import unnamed.ImageDownloader;

public final class DownloaderImpl implements SettingsValidator {
    /**
     * The view must be a MainFragment; any other RecordStore implementation fails the cast with a
     * ClassCastException.
     */
    public DownloaderImpl(RecordStore<SettingsValidator> mainView) {
        k.e(mainView, "mainView");
        ((MainFragment) mainView).setPresenter(this);
    }

    @Override
    public boolean isValid(Context context, String url, String fileName, int state) {
        k.e(context, "context");
        k.e(url, "url");
        k.e(fileName, "name");
        return ImageDownloader.instance.downloadImage(context, url, fileName, state);
    }
}
