/*
 * Wraps the app's SharedPreferences for the home query: category, purity, sorting, order, top
 * range and API key strings, plus the only-vertical flag. initialize seeds defaults without
 * overwriting anything. The save methods write one field or all of them, and the getters return
 * null for any key never written.
 */
package app.storage;

import android.content.SharedPreferences;

import f.z.c.k;

public final class WallpaperPrefs {
    public final SharedPreferences prefs;

    public WallpaperPrefs(SharedPreferences prefs) {
        k.e(prefs, "prefs");
        this.prefs = prefs;
    }

    public final void saveSearchParams(String categories, String purity, String sorting, String order, String topRange, String apiKey) {
        k.e(categories, "categories");
        k.e(purity, "purity");
        k.e(sorting, "sorting");
        k.e(order, "order");
        // All six values go into one editor and one apply, so they are written together. topRange
        // and apiKey are not checked, and putString with a null value removes that key.
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("saved_categories", categories);
        editor.putString("saved_purity", purity);
        editor.putString("saved_top_range", topRange);
        editor.putString("API_KEY", apiKey);
        editor.putString("saved_sorting", sorting);
        editor.putString("saved_order", order);
        editor.apply();
    }

    public final boolean isOnlyVertical() {
        // Returns false when the flag was never stored.
        return this.prefs.getBoolean("only_vertical", false);
    }

    /**
     * Stores the default home query for every part not saved yet.
     */
    public final void initialize() {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Each default is written only when its key is absent, so repeated calls keep saved
        // choices. Top range and API key get no default here, so reads of them may still return
        // null.
        if (!this.prefs.contains("saved_categories")) editor.putString("saved_categories", "111");
        if (!this.prefs.contains("saved_purity")) editor.putString("saved_purity", "100");
        if (!this.prefs.contains("saved_sorting")) editor.putString("saved_sorting", "date_added");
        if (!this.prefs.contains("saved_order")) editor.putString("saved_order", "desc");
        editor.apply();
    }

    public final String getStringValue(String key) {
        // The null default means a missing key yields null, for example any read before initialize
        // has run.
        return this.prefs.getString(key, null);
    }

    public final String categoryFilter() {
        return getStringValue("saved_categories");
    }

    public final String purityFilter() {
        return getStringValue("saved_purity");
    }

    public final String sortingOption() {
        return getStringValue("saved_sorting");
    }

    public final String sortingOrder() {
        return getStringValue("saved_order");
    }

    public final void saveCategories(String categories) {
        // Each single-field save uses its own editor and apply, separate from saveSearchParams.
        this.prefs.edit().putString("saved_categories", categories).apply();
    }

    public final void savePurity(String purity) {
        this.prefs.edit().putString("saved_purity", purity).apply();
    }

    public final void saveTopRange(String topRange) {
        this.prefs.edit().putString("saved_top_range", topRange).apply();
    }

    public final void saveSorting(String sorting) {
        this.prefs.edit().putString("saved_sorting", sorting).apply();
    }
}
