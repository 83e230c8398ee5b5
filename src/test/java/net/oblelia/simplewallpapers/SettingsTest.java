/*
 * Robolectric tests for the preference screens and for what their settings change elsewhere in the
 * app: the caches, the rating link, the API key, download requests, the grid layout and the theme.
 * Preference rows are reached by key through row, which asks the list adapter for the row's
 * position and scrolls it into view. click, choose and the tests build on row. idle runs the main
 * looper's queued tasks and started asserts that the very next activity started is of the expected
 * class before building it, so every navigation step must be checked in order. Settings are mostly
 * verified through the shared preferences and by launching fresh screens after a change.
 */
package net.oblelia.simplewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagedListAdapter;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.model.SearchResult;

import com.facebook.drawee.backends.pipeline.Fresco;

import net.oblelia.simplewallpapers.ui.prefs.PrefsActivity;
import net.oblelia.simplewallpapers.ui.prefs.PrefsGeneralActivity;
import net.oblelia.simplewallpapers.ui.prefs.PrefsListingActivity;
import net.oblelia.simplewallpapers.ui.start.StartActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** The preferences, the API key, the download and listing settings, the theme. */
public class SettingsTest extends AppTestBase {
    /**
     * The ad background colours that the dark and the light themes resolve to, as the theme test
     * asserts.
     */
    private static final int DARK = 0xFF303030, LIGHT = 0xFFF5F5F5;

    private static void idle() {
        // Runs every task queued on the main looper without waiting for any timed delay.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if any other activity was started first; intents are not skipped here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Preferences, from the drawer of a running start screen. */
    private static PrefsActivity openPrefs(StartActivity start) {
        // Drawer item 9 opens the preferences screen.
        CollectionsTest.clickDrawerItem(start, 9);
        return started(start, PrefsActivity.class);
    }

    private static View row(AppCompatActivity screen, String key) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                screen.getSupportFragmentManager().findFragmentById(R.id.pref_container);
        RecyclerView list = fragment.getListView();
        // The preference list's adapter maps a key to its row position through
        // PreferencePositionCallback.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        idle();
        // The scroll and the idle are needed because the holder is null until the row has been
        // laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(AppCompatActivity screen, String key) {
        row(screen, key).performClick();
        idle();
    }

    /** Opens a list preference and picks one of its entries. */
    private static void choose(AppCompatActivity screen, String key, int entry) {
        click(screen, key);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A null view is enough here; the entry's index is passed as both the position and the id.
        dialog.getListView().performItemClick(null, entry, entry);
        idle();
    }

    private static int adBackground(Activity screen) {
        TypedValue value = new TypedValue();
        screen.getTheme().resolveAttribute(R.attr.adBackgroundColor, value, true);
        // Resolving with references followed leaves the final colour value in data.
        return value.data;
    }

    private static SearchResult.Data item(RecyclerView grid, int i) {
        return (SearchResult.Data) ((PagedListAdapter<?, ?>) grid.getAdapter()).getCurrentList().get(i);
    }

    private static View tile(RecyclerView grid, int i) {
        grid.scrollToPosition(i);
        idle();
        return grid.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void preferencesShowTheVersionClearTheCachesRateAndOpenTheSubScreens() throws Exception {
        StartActivity start = launch();
        waitFor(() -> count(grid(start)) > 0);
        // The first home thumbnail's URI lets the test check that clearing the cache removes it.
        Uri thumb = Uri.parse(item(grid(start), 0).thumbs.large);
        // Waits until the thumbnail is in Fresco's memory cache, so the clear below has something
        // to remove.
        waitFor(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(thumb));
        PrefsActivity screen = openPrefs(start);

        assertEquals("v. 4.1.4(73)", ((TextView) row(screen, "version").findViewById(android.R.id.summary)).getText().toString());

        click(screen, "clear_cache");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(Fresco.getImagePipeline().isInBitmapMemoryCache(thumb));

        String id = context().getPackageName();
        click(screen, "rate_app");
        // First, a market link for the app's own package is started.
        assertEquals("market://details?id=" + id, shadowOf(screen).getNextStartedActivity().getDataString());
        // Where no market app answers, the store's web page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(browser, web);
        click(screen, "rate_app");
        assertEquals("https://play.google.com/store/apps/details?id=" + id, shadowOf(screen).getNextStartedActivity().getDataString());
        // Checking is turned back off so the sub screens started below are not refused.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        click(screen, "general_prefs");
        started(screen, PrefsGeneralActivity.class);
        click(screen, "listing_prefs");
        started(screen, PrefsListingActivity.class);
    }

    @Test
    public void anApiKeyTypedInPreferencesIsKeptAndLetsNsfwThrough() throws Exception {
        StartActivity start = launch();
        waitFor(() -> count(grid(start)) > 0);
        PrefsActivity screen = openPrefs(start);
        click(screen, "API_KEY");
        AlertDialog field = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) field.findViewById(android.R.id.edit)).setText("secret");
        field.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("secret", prefs().getString("API_KEY", null));
        screen.finish();

        // A drawer sort made afterwards keeps the key.
        CollectionsTest.clickDrawerItem(start, 13);
        assertEquals("secret", prefs().getString("API_KEY", null));

        // The nsfw switch stays on, and the list brings nsfw wallpapers.
        CollectionsTest.clickDrawerRow(start, start.getDrawer().getPosition(start.nsfw.getParent()));
        CollectionsTest.clickDrawerItem(start, 12);
        assertTrue(start.nsfw.isChecked());
        CollectionsTest.clickDrawerItem(start, 8);
        waitFor(() -> {
            // The wait ends as soon as any tile has nsfw purity, which only happens once the key
            // lets it through.
            for (int i = 0; i < count(grid(start)); i++) if (item(grid(start), i).purity.equals("nsfw")) return true;
            return false;
        });
    }

    @Test
    public void downloadSettingsShowTheFolderAndKeepWhatTheDownloadReads() throws Exception {
        StartActivity start = launch();
        PrefsActivity prefsScreen = openPrefs(start);
        click(prefsScreen, "general_prefs");
        PrefsGeneralActivity screen = started(prefsScreen, PrefsGeneralActivity.class);

        // The default download folder summary reads "Download".
        assertEquals("Download", ((TextView) row(screen, "download_dir").findViewById(android.R.id.summary)).getText().toString());
        click(screen, "download_dir");
        AlertDialog restrictions = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Android 10 restrictions",
                ((TextView) restrictions.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The restrictions dialog only informs; confirming it closes it.
        restrictions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(restrictions.isShowing());

        // Entry 2 of the notification list is stored as "Only progress".
        choose(screen, "download_notification", 2);
        assertEquals("Only progress", prefs().getString("download_notification", null));
        click(screen, "not_download_if_exists");
        assertTrue(prefs().getBoolean("not_download_if_exists", false));

        // A collection tile's download reads them: shown during progress only, no such file yet.
        prefs().edit().putBoolean("download_button", true).commit();
        RecyclerView photos = CollectionsTest.openCollection(start, "lena");
        tile(photos, 0).findViewById(R.id.ivQuickDownloadInList).performClick();
        ShadowDownloadManager downloads = shadowOf(context().getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        // "Only progress" maps to a request whose notification is visible only while the download
        // runs.
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE, shadowOf(request).getNotificationVisibility());
    }

    @Test
    public void listingSettingsChangeTheGridAndTheSheet() throws Exception {
        // Stored before launch; the border check below needs at least one sketchy wallpaper in the
        // grid.
        prefs().edit().putString("saved_purity", "110").commit();
        StartActivity start = launch();
        PrefsActivity prefsScreen = openPrefs(start);
        click(prefsScreen, "listing_prefs");
        PrefsListingActivity screen = started(prefsScreen, PrefsListingActivity.class);
        for (String key : new String[] {"download_button", "filesize_in_list", "show_views", "show_favs",
                "nsfw_borders", "only_vertical", "long_press_with_preview_new"}) {
            // Each click toggles a switch away from its current value; the checks below show their
            // effects.
            click(screen, key);
        }
        // Entry 1 of the landscape column list is stored as "3".
        choose(screen, "columns_count_landscape", 1);
        assertEquals("3", prefs().getString("columns_count_landscape", null));

        // Screens launched after this point use the landscape configuration, where the landscape
        // column count applies.
        RuntimeEnvironment.setQualifiers("+land");
        StartActivity land = launch();
        waitFor(() -> count(grid(land)) > 0);
        RecyclerView grid = grid(land);
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        int sketchy = -1;
        for (int i = 0; i < count(grid); i++) {
            // Only vertical is now on, so every tile must be a portrait wallpaper.
            assertTrue(item(grid, i).dimensionY > item(grid, i).dimensionX);
            if (sketchy < 0 && item(grid, i).purity.equals("sketchy")) sketchy = i;
        }
        View first = tile(grid, 0);
        SearchResult.Data data = item(grid, 0);
        assertEquals(String.valueOf(data.views), ((TextView) first.findViewById(R.id.tvViewsInList)).getText().toString());
        assertEquals(String.valueOf(data.favorites), ((TextView) first.findViewById(R.id.tvFavsInList)).getText().toString());
        // The size is shown in whole kilobytes using integer division, for example 204800 bytes
        // shows as "200Kb".
        assertEquals(data.fileSize / 1024 + "Kb", ((TextView) first.findViewById(R.id.tvImageSizeInList)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivQuickDownloadInList).getVisibility());
        assertTrue(sketchy >= 0);
        // With the borders setting toggled, a sketchy tile's photo gets no background.
        assertNull(tile(grid, sketchy).findViewById(R.id.ivItemPhoto).getBackground());

        // The long press opens the preview sheet the setting names.
        tile(grid, 0).findViewById(R.id.ivItemPhoto).performLongClick();
        idle();
        // The preview sheet is looked for by tag in the child manager of the destination fragment
        // shown in the nav host.
        assertTrue(land.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .findFragmentByTag("actions_fragment") instanceof app.bookmarks.ui.WallpaperDetailFragment);

        // One column: a plain list.
        click(screen, "two_columns");
        StartActivity list = launch();
        assertTrue(grid(list).getLayoutManager() instanceof LinearLayoutManager);
    }

    @Test
    public void theThemeFollowsDarkThemeForScreensOpenedAfterIt() throws Exception {
        StartActivity start = launch();
        // The dark theme is what a fresh start screen uses.
        assertEquals(DARK, adBackground(start));
        PrefsActivity prefsScreen = openPrefs(start);
        click(prefsScreen, "general_prefs");
        PrefsGeneralActivity screen = started(prefsScreen, PrefsGeneralActivity.class);
        assertEquals(DARK, adBackground(screen));

        click(screen, "dark_theme");
        // Clicking turns dark_theme off in the stored preferences.
        assertFalse(prefs().getBoolean("dark_theme", true));
        // Screens created after the change use the light colour.
        assertEquals(LIGHT, adBackground(Robolectric.buildActivity(PrefsListingActivity.class).setup().get()));
        assertEquals(LIGHT, adBackground(launch()));
    }

    @Test
    public void aRecreatedSettingsScreenShowsItsSettingsOnce() {
        for (Class<? extends AppCompatActivity> type : java.util.List.of(PrefsActivity.class, PrefsGeneralActivity.class,
                PrefsListingActivity.class)) {
            // Each screen is built and then recreated; the assert makes sure the recreation does
            // not add a second settings fragment to the container.
            AppCompatActivity screen = Robolectric.buildActivity(type).setup().recreate().get();
            idle();
            assertEquals(type.getSimpleName(), 1, screen.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getId() == R.id.pref_container).count());
        }
    }
}
