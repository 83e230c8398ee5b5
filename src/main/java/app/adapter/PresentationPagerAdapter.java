/*
 * Feeds a ViewPager2 one page per entry of a WallpaperDbItem list. The page count is read from the
 * list on each getItemCount call, and each page receives only its item's id through fragment
 * arguments.
 */
package app.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.bookmarks.db.WallpaperDbItem;

import f.z.c.k;

import java.util.List;

public final class PresentationPagerAdapter extends FragmentStateAdapter {
    public final List<WallpaperDbItem> items;

    public PresentationPagerAdapter(androidx.fragment.app.FragmentActivity activity, List<WallpaperDbItem> items) {
        super(activity);
        k.e(activity, "activity");
        k.e(items, "items");
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        // One FullPhotoFragment per bookmark, which loads the wallpaper by its id.
        android.os.Bundle args = new android.os.Bundle();
        // The fragment must read this exact "WALL_ID" key. The position has to lie within
        // 0..items.size()-1, or get throws.
        args.putString("WALL_ID", items.get(position).id);
        app.bookmarks.ui.FullPhotoFragment page = new app.bookmarks.ui.FullPhotoFragment();
        page.setArguments(args);
        return page;
    }
}
