/*
 * A click listener that passes a search result's path and its suffix to the adapter's
 * onDownloadClick. The suffix is split out at bind time, so the click only forwards stored values.
 */
package app.adapter;

import android.view.View;

import app.model.SearchResult;

public final class DownloadClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final SearchResult.Data wallpaper;
    public final String suffix;

    @Override
    public final void onClick(View view) {
        adapter.onDownloadClick(wallpaper.path, suffix);
    }

    public DownloadClickListener(WallpaperAdapter adapter, SearchResult.Data wallpaper, String suffix) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
        this.suffix = suffix;
    }
}
