/*
 * Routes search-result item events to an ItemStore of SettingsController. Each override checks its
 * arguments with k.e and forwards them unchanged to save, update or remove on that store. The
 * class holds only the store reference it also gives to WallpaperAdapter.
 */
package app.adapter;

import android.content.Context;

import app.contract.SettingsController;
import app.contract.ItemStore;

import f.z.c.k;

public final class SearchModel extends WallpaperAdapter<ItemStore<SettingsController>> {
    public final ItemStore<SettingsController> searchView;

    public SearchModel(Context context, ItemStore<SettingsController> searchView) {
        super(context, searchView);
        k.e(context, "context");
        k.e(searchView, "searchView");

        this.searchView = searchView;
    }

    @Override
    public void onDownloadClick(String path, String name) {
        k.e(path, "path");
        k.e(name, "name");
        searchView.save(path, name);
    }

    @Override
    public void onItemLongClick(String path, String ratio, String name) {
        k.e(path, "path");
        k.e(ratio, "ratio");
        k.e(name, "name");
        searchView.update(path, ratio, name);
    }

    @Override
    public void onItemClick(String id){
        k.e(id, "id");
        // A plain click removes the item by id rather than opening it; the long-click path is the
        // one that calls update.
        searchView.remove(id);
    }
}
