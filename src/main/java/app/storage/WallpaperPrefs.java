package app.storage;

import android.content.SharedPreferences;

import f.z.c.k;

/**
 * Wraps the shared preferences that hold the saved search filters and the display options.
 */
public final class WallpaperPrefs {
    public final SharedPreferences prefs;

    public WallpaperPrefs(SharedPreferences prefs) {
        k.e(prefs, "prefs");
        this.prefs = prefs;
    }

    /**
     * topRange and apiKey are not null-checked, so they may be stored as null, unlike the other
     * four values.
     */
    public final void saveSearchPrefs(String categories, String purity, String sorting, String order, String topRange, String apiKey) {
        k.e(categories, "categories");
        k.e(purity, "purity");
        k.e(sorting, "sorting");
        k.e(order, "order");
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("saved_categories", categories);
        editor.putString("saved_purity", purity);
        editor.putString("saved_top_range", topRange);
        editor.putString("API_KEY", apiKey);
        editor.putString("saved_sorting", sorting);
        editor.putString("saved_order", order);
        // apply writes asynchronously, so a read straight afterwards sees the in-memory values.
        editor.apply();
    }

    public final boolean isOnlyVertical() {
        return this.prefs.getBoolean("only_vertical", false);
    }
}
