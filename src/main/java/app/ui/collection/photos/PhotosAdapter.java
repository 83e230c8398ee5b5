/*
 * Handles taps on the wallpapers of a collection shown in CollectionPhotosFragment. A tap opens
 * DetailActivity for a result, and a long press shows one of two bottom sheets, chosen by a
 * preference. A download click maps the notification preference to a mode and starts
 * ImageDownloader. Every preference is read from the fragment's getPreferences.
 */
package app.ui.collection.photos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.adapter.WallpaperAdapter;
import app.bookmarks.ui.QuickActionsFragment;
import app.bookmarks.ui.WallpaperDetailFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import net.oblelia.simplewallpapers.R;
import net.oblelia.simplewallpapers.ui.collections.photos.CollectionPhotosFragment;
import net.oblelia.simplewallpapers.ui.detail.DetailActivity;

import unnamed.ImageDownloader;

public final class PhotosAdapter extends WallpaperAdapter<CollectionPhotosFragment> {
    public final CollectionPhotosFragment fragment;

    public PhotosAdapter(Context context, CollectionPhotosFragment fragment) {
        super(context, fragment);
        this.fragment = fragment;
    }

    @Override
    public void onDownloadClick(String path, String name) {
        String setting = this.fragment.getPreferences().getString("download_notification", "Progress and complete");
        // "Only progress" gives 0 and "Only complete" gives 3. The default "Progress and
        // complete", any other text and a null read all keep 1.
        int notificationMode = 1;
        if (setting != null) {
            switch (setting) {
                case "Only progress":
                    notificationMode = 0;
                    break;
                case "Only complete":
                    notificationMode = 3;
                    break;
                default:
                    break;
            }
        }
        // resolves the fragment's view model before the download starts
        Objects.requireNonNull(this.fragment.getViewModel());
        Context context = this.fragment.requireContext();
        // The toast appears only when downloadImage returns true; a false result shows nothing.
        if (ImageDownloader.INSTANCE.downloadImage(context, path, name, notificationMode)) {
            String message = this.fragment.getString(R.string.downloading);
            Toast.makeText(this.fragment.getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemLongClick(String path, String ratio, String name) {
        BottomSheetDialogFragment dialog;
        // When the preference is off or unset, the long-press opens the quick actions instead of
        // the detail sheet.
        if (!this.fragment.getPreferences().getBoolean("long_press_with_preview_new", false)) {
            dialog = new QuickActionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", path);
            // The quick actions sheet receives the ratio value under the key thumb, not ratio.
            bundle.putString("thumb", ratio);
            bundle.putString("name", name);
            dialog.setArguments(bundle);
        } else {
            WallpaperDetailFragment detailFragment = new WallpaperDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", path);
            // The detail sheet sizes its preview from "ratio".
            bundle.putString("ratio", ratio);
            bundle.putString("name", name);
            detailFragment.K0(bundle);
            dialog = detailFragment;
        }
        // Both sheets are shown under the same tag, actions_fragment, on the parent fragment
        // manager.
        dialog.show(this.fragment.getParentFragmentManager(), "actions_fragment");
    }

    @Override
    public void onItemClick(String id) {
        Intent intent = new Intent(this.fragment.getContext(), DetailActivity.class);
        intent.putExtra("ID_INTENT", id);
        // Request code 10111 is how the fragment's result callback can tell this launch apart from
        // others.
        this.fragment.startActivityForResult(intent, 10111);
    }
}
