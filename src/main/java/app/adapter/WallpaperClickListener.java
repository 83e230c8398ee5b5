/*
 * Forwards a tap on a wallpaper thumbnail to the adapter's onItemClick with that item's id. The
 * item is fixed when the listener is created at bind time.
 */
package app.adapter;

import android.view.View;

import app.model.SearchResult;

public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final SearchResult.Data wallpaper;

    @Override
    public final void onClick(View v) {
        adapter.onItemClick(wallpaper.id);
    }

    public WallpaperClickListener(WallpaperAdapter adapter, SearchResult.Data wallpaper) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }
}
