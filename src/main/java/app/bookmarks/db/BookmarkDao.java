/*
 * Declares bookmark storage: single and bulk insert, delete one or all, a live list of every row,
 * and a one-shot query by date range.
 */
package app.bookmarks.db;

import androidx.lifecycle.LiveData;

import java.util.List;

import io.reactivex.Single;

public interface BookmarkDao {
    void delete(WallpaperDbItem wallpaper);

    void deleteAll();

    Single<List<WallpaperDbItem>> getByDateRange(long startDate, long endDate);

    LiveData<List<WallpaperDbItem>> getAll();

    void insert(WallpaperDbItem wallpaper);

    void insertAll(List<WallpaperDbItem> wallpapers);
}
