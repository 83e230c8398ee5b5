/*
 * Handles a long press by splitting the item's path on '-' and taking element 1 as the suffix. It
 * passes path, ratio and suffix to onItemLongClick and returns true, so no click follows.
 */
package app.adapter;

import android.view.View;

import app.model.SearchResult;

import kotlin.text.StringsKt;

public final class WallpaperLongClickListener implements View.OnLongClickListener {
    public final WallpaperAdapter adapter;
    public final SearchResult.Data wallpaper;

    @Override
    public final boolean onLongClick(View v) {
        String suffix = (String) StringsKt.split(wallpaper.path, new String[]{"-"}, false, 0).get(1);
        adapter.onItemLongClick(wallpaper.path, wallpaper.ratio, suffix);
        return true;
    }

    public WallpaperLongClickListener(WallpaperAdapter adapter, SearchResult.Data wallpaper) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }
}
