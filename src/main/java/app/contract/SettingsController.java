/*
 * Contract for search settings. It checks whether a choice can be applied and saves or restores
 * choices in SharedPreferences. It turns radio groups and check boxes into key strings, loads
 * WallpaperDbItem lists for a SearchModel, and pushes a full query configuration into a
 * SearchViewModel.
 */
package app.contract;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import java.util.List;

import app.adapter.SearchModel;
import app.bookmarks.db.WallpaperDbItem;
import app.search.paging2.SearchViewModel;

public interface SettingsController {

    boolean canApply(Context context, String source, String behavior, int flags);

    void saveChoice(SharedPreferences prefs, String key, String value);

    String readRadio(RadioGroup group);

    void restoreRadio(SharedPreferences prefs, RadioGroup group);

    /**
     * All three boxes share the CheckBox type, so only argument order, nsfw then sketchy then sfw,
     * keeps them apart.
     */
    String buildFilterKey(SharedPreferences prefs, CheckBox nsfw, CheckBox sketchy, CheckBox sfw);

    String buildSortKey(SharedPreferences prefs, RadioGroup group);

    List<WallpaperDbItem> loadItems(SearchModel model);

    /**
     * As with the filter key, general, anime and people are told apart only by their position.
     */
    String buildTypeKey(SharedPreferences prefs, CheckBox general, CheckBox anime, CheckBox people);

    /**
     * Seven of the nine parameters are Strings, so swapped arguments still compile; order alone
     * separates query, category, resolution, tag, color, purity and typeKey.
     */
    void applyConfig(SearchViewModel vm, String query, String category, String resolution,
                     String tag, SearchModel model, String color,
                     String purity, String typeKey);

    boolean hasPermission(Context context);

    void showMessage(Context context, String error);
}
