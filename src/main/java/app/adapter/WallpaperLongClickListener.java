package app.adapter;

import android.view.View;

import app.model.SearchResult;

public final class WallpaperLongClickListener implements View.OnLongClickListener {
    public final WallpaperAdapter adapter;
    public final SearchResult.Data wallpaper;

    @Override
    public final boolean onLongClick(View v) {
        // The suffix is the text between the first and second "-" in path. This throws when path
        // contains no "-".
        String suffix = (String) f.e0.g.y(wallpaper.path, new String[]{"-"}, false, 0, 6).get(1);
        adapter.onItemLongClick(wallpaper.path, wallpaper.ratio, suffix);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public WallpaperLongClickListener(WallpaperAdapter adapter, SearchResult.Data wallpaper) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }
}
