/*
 * Contract for binding wallpaper detail UI. It wires a DetailBinding to a preference key and
 * starts a download for a Wallpaper with a title and DownloadCallback. It also binds a rating into
 * a layout and fills a ChipGroup from a Wallpaper under a show flag.
 */
package app.contract;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.material.chip.ChipGroup;

import app.model.Wallpaper;
import app.ui.detail.binding.DetailBinding;
import app.wallpaper.io.WallpaperDetailPresenter;

public interface SettingsBinder {

    void bindPreferences(Context context, String key, DetailBinding detailBinding,
                         SharedPreferences prefs);

    void bindDownload(Context context, Wallpaper model, String title,
                      WallpaperDetailPresenter.DownloadCallback callback);

    void bindRating(Context context, Wallpaper model, int layoutId);

    void bindChips(Context context, ChipGroup chips, Wallpaper model, boolean show);
}
