/*
 * Routes list-item events to a RecordStore of SettingsValidator. Each callback checks its
 * arguments with k.e and then hands them unchanged to one store method. The adapter keeps no state
 * beyond the store reference, which it also passes to WallpaperAdapter.
 */
package app.adapter;

import android.content.Context;

import app.contract.RecordStore;
import app.contract.SettingsValidator;

import f.z.c.k;

public final class MainAdapter extends WallpaperAdapter<RecordStore<SettingsValidator>> {
    public final RecordStore<SettingsValidator> mainView;

    public MainAdapter(Context context, RecordStore<SettingsValidator> mainView) {
        super(context, mainView);
        k.e(context, "context");
        k.e(mainView, "mainView");

        this.mainView = mainView;
    }

    @Override
    public void onDownloadClick(String path, String name) {
        k.e(path, "path");
        k.e(name, "name");
        mainView.save(path, name);
    }

    @Override
    public void onItemLongClick(String path, String ratio, String name) {
        k.e(path, "path");
        k.e(ratio, "ratio");
        k.e(name, "name");
        mainView.update(path, ratio, name);
    }

    /**
     * An item click deletes the entry by id through remove; a long click goes to update instead.
     */
    @Override
    public void onItemClick(String id){
        k.e(id, "id");
        mainView.remove(id);
    }
}
