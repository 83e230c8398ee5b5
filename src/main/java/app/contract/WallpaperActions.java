/*
 * Callback contract for selecting or removing a wallpaper, searching, filtering and toggling an
 * enabled state.
 */
package app.contract;

import app.model.Wallpaper;

public interface WallpaperActions<T> {

    void onSelect(Wallpaper wallpaper);

    void onRemove(Wallpaper wallpaper);

    void onSearch(String query);

    void onFilter(String filter);

    void onEnabledChanged(boolean enabled);
}
