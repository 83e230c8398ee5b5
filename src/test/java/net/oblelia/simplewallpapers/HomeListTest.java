/*
 * Drives the home screen of the app end to end under Robolectric, against the test server held in
 * `server`, whose recorded request paths show what the app asked for. Each test launches
 * StartActivity with launch or shown, taps drawer rows by identifier through tap, tapSection and
 * tapAt, then waits with search until a search request carrying the expected query parts arrives,
 * and with waitFor until the grid fills. Preferences written through prefs() before a launch shape
 * the first load, and some tests read back the filter keys the app stored. forgetRequests runs
 * before every test so that requests and a forced error status from one test don't leak into the
 * next.
 */
package net.oblelia.simplewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bookmarks.ui.QuickActionsFragment;
import app.model.SearchResult;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import java.util.ArrayList;

import net.oblelia.simplewallpapers.activities.RatiosActivity;
import net.oblelia.simplewallpapers.activities.ResolutionsActivity;
import net.oblelia.simplewallpapers.ui.detail.DetailActivity;
import net.oblelia.simplewallpapers.ui.main.MainFragment;
import net.oblelia.simplewallpapers.ui.prefs.PrefsActivity;
import net.oblelia.simplewallpapers.ui.start.StartActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home list: the drawer's sorts, top ranges and filters, and the grid that shows them. */
public class HomeListTest extends AppTestBase {

    /**
     * `server` is used from static helpers, so it outlives a single test: clearing its requests
     * keeps search from matching an earlier test's request, and a failWith of 0 turns off any
     * forced error status.
     */
    @Before
    public void forgetRequests() {
        server.requests.clear();
        server.failWith = 0;
    }

    @Test
    public void latestOpensOnTheNewestAndScrollingLoadsPage2() throws Exception {
        // Uses launch rather than shown so that the request for the first load is still recorded.
        StartActivity activity = launch();
        // search returns the first path matching "page=1", and the assertion prints it on failure;
        // with no drawer changes the first load asks for the newest first.
        String first = search("page=1");
        assertTrue(first, first.contains("sorting=date_added") && first.contains("order=desc"));
        waitFor(() -> count(grid(activity)) > 0);
        assertEquals("1a2b00", item(activity, 0).id);
        // Scrolling to the last loaded tile is what asks for the next page.
        grid(activity).scrollToPosition(count(grid(activity)) - 1);
        search("sorting=date_added", "page=2");
        // A count above one server page proves that page 2 was appended to page 1 rather than
        // replacing it.
        waitFor(() -> count(grid(activity)) > standin.WallhavenServer.PER_PAGE);
    }

    @Test
    public void onlyVerticalPassesOverPagesThatHoldNone() throws Exception {
        // Four a page: the first and the fourth page of the newest hold no portrait wallpaper.
        server.perPage = 4;
        // commit() rather than apply() so the flag is on disk before the activity reads it at
        // launch.
        prefs().edit().putBoolean("only_vertical", true).commit();
        StartActivity activity = launch();
        // Exactly six, so the app must keep requesting later pages until it has gathered enough
        // portrait items.
        waitFor(() -> count(grid(activity)) == 6);
        // Portrait means taller than wide; any landscape item reaching the grid fails here.
        for (int i = 0; i < 6; i++) assertTrue(item(activity, i).dimensionY > item(activity, i).dimensionX);
        assertEquals("1a2e78", item(activity, 0).id);
        assertEquals("1a2fea", item(activity, 2).id);
    }

    @Test
    public void hotSortsByHot() throws Exception {
        // shown() clears the requests of the first load, so search below can only match the
        // request caused by the tap.
        StartActivity activity = shown();
        tap(activity, 13);
        search("sorting=hot", "order=desc", "page=1");
        waitFor(() -> count(grid(activity)) > 0);
    }

    @Test
    public void randomSortsAtRandom() throws Exception {
        StartActivity activity = shown();
        tap(activity, 2);
        search("sorting=random", "page=1");
        waitFor(() -> count(grid(activity)) > 0);
    }

    @Test
    public void aTopRangeAsksForTheToplistOfThatRange() throws Exception {
        StartActivity activity = shown();
        // The range rows are only in the drawer list once this section is expanded, so the tap on
        // 32 must come after it.
        tap(activity, 3); // Top opens its ranges
        tap(activity, 32);
        search("sorting=toplist", "topRange=1w", "page=1");
        waitFor(() -> count(grid(activity)) > 0);
    }

    @Test
    public void filtersReloadTheListAndComeBackAtTheNextStart() throws Exception {
        StartActivity activity = shown();
        tapSection(activity, R.string.categories);
        tap(activity, 7);  // people off
        tapSection(activity, R.string.purity);
        tap(activity, 11); // sketchy on
        tap(activity, 8);  // Apply
        // Each digit is one switch in drawer order, as the other tests bear out: general and anime
        // on with people off gives categories 110, and sfw and sketchy on with nsfw off gives
        // purity 110.
        search("categories=110", "purity=110", "page=1");
        waitFor(() -> count(grid(activity)) > 0);
        // Checks every loaded item, so a single people item from the server fails the test.
        for (int i = 0; i < count(grid(activity)); i++) assertFalse(item(activity, i).category.equals("people"));
        assertEquals("110", prefs().getString("SAVED_CATS", null));
        assertEquals("110", prefs().getString("SAVED_PURITY", null));

        // A second launch in the same test reads the same preferences, so its switches show what
        // was saved, not the defaults.
        StartActivity next = launch();
        assertFalse(next.people.isChecked());
        assertTrue(next.sketchy.isChecked());
        assertTrue(next.general.isChecked());
    }

    @Test
    public void nsfwWithoutAnApiKeyTurnsBackOffAndAsksForTheKey() throws Exception {
        StartActivity activity = shown();
        tapSection(activity, R.string.purity);
        // Tapped with no API key stored, which is what makes the switch turn itself back off.
        tap(activity, 12);
        assertFalse(activity.nsfw.isChecked());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.api_key_required),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's work run before the next started activity is read.
        idle();
        assertEquals(PrefsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMinimumResolutionIsStoredAndSent() throws Exception {
        StartActivity activity = shown();
        tap(activity, 22);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResolutionsActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records a started activity but doesn't run it, so the test builds
        // ResolutionsActivity itself from the captured intent.
        ResolutionsActivity resolutions = Robolectric.buildActivity(ResolutionsActivity.class, intent).setup().get();
        resolutions.findViewById(R.id.rb1920x1080).performClick();
        resolutions.findViewById(R.id.btnApplyResolution).performClick();
        assertTrue(resolutions.isFinishing());
        assertEquals("1920x1080", prefs().getString("ATLEAST", null));
        // The stored resolution only reaches the request once the drawer is applied again.
        tap(activity, 8);
        search("atleast=1920x1080", "page=1");
    }

    @Test
    public void ratiosAreStoredAndSent() throws Exception {
        StartActivity activity = shown();
        tap(activity, 23);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RatiosActivity.class.getName(), intent.getComponent().getClassName());
        RatiosActivity ratios = Robolectric.buildActivity(RatiosActivity.class, intent).setup().get();
        ListView list = ratios.findViewById(R.id.lvChecks);
        shadowOf(list).performItemClick(0); // 4x3
        shadowOf(list).performItemClick(2); // 16x9
        ratios.findViewById(R.id.btnApplyRatios).performClick();
        // Both picks are joined with a comma in one preference.
        assertEquals("4x3,16x9", prefs().getString("RATIOS", null));
        tap(activity, 8);
        // The comma arrives URL-encoded as %2C in the query.
        search("ratios=4x3%2C16x9", "page=1");
    }

    @Test
    public void resetPutsTheFiltersBackAfterConfirming() throws Exception {
        // Non-default filters are written before launch so that a reset has something to undo;
        // "100" leaves anime off, which the next assertion checks.
        prefs().edit().putString("SAVED_CATS", "100").putString("SAVED_PURITY", "110")
                .putString("RATIOS", "16x9").putString("ATLEAST", "1920x1080").commit();
        StartActivity activity = shown();
        assertFalse(activity.anime.isChecked());
        tap(activity, 81);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reset only acts on the positive button; the dialog is the confirmation step.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After a reset every category is on, and purity is sfw alone.
        assertTrue(activity.general.isChecked() && activity.anime.isChecked() && activity.people.isChecked());
        assertTrue(activity.sfw.isChecked() && !activity.sketchy.isChecked() && !activity.nsfw.isChecked());
        // Ratios and minimum resolution are removed outright, not set to an empty value.
        assertNull(prefs().getString("RATIOS", null));
        assertNull(prefs().getString("ATLEAST", null));
        assertEquals(activity.getString(R.string.filter_reset_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullingDownRebuildsTheListFromTheDrawer() throws Exception {
        StartActivity activity = shown();
        tapSection(activity, R.string.categories);
        // The switch changes without Apply, so only a refresh that reads the drawer itself can
        // send it.
        tap(activity, 5); // general off, not applied
        View swipe = activity.findViewById(R.id.swipeRefresh);
        // A synthetic finger drag: down near the top at the horizontal centre, 29 moves of 20
        // pixels each, then up at y 600, far enough to trigger a refresh.
        int x = swipe.getWidth() / 2;
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 600; y += 20) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 620, MotionEvent.ACTION_UP, x, 600, 0));
        assertTrue(((SwipeRefreshLayout) swipe).isRefreshing());
        drawFrames(swipe, 500); // the spinner settles, then the refresh runs
        // categories=011 shows that the unapplied general switch was used: general off, anime and
        // people still on.
        search("categories=011", "sorting=date_added", "page=1");
        waitFor(() -> count(grid(activity)) > 0);
    }

    @Test
    public void aTileOpensTheWallpaperItsLongPressTheSheetItsIconTheDownload() throws Exception {
        // download_button shows the download icon on each tile, and granting storage up front
        // means the tap enqueues at once instead of asking for permission.
        prefs().edit().putBoolean("download_button", true).commit();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        StartActivity activity = shown();
        // The first tile's holder is reused for all three gestures below.
        RecyclerView.ViewHolder tile = grid(activity).findViewHolderForAdapterPosition(0);
        String id = item(activity, 0).id;

        tile.itemView.findViewById(R.id.ivItemPhoto).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tile's id under ID_INTENT.
        assertEquals(id, detail.getStringExtra("ID_INTENT"));

        tile.itemView.findViewById(R.id.ivItemPhoto).performLongClick();
        idle();
        // The sheet is added to MainFragment's child manager under the tag "actions_fragment", not
        // to the activity's manager.
        Fragment sheet = mainFragment(activity).getChildFragmentManager().findFragmentByTag("actions_fragment");
        assertTrue(sheet instanceof QuickActionsFragment);

        tile.itemView.findViewById(R.id.ivQuickDownloadInList).performClick();
        idle();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request, so a double enqueue from the tap would fail here.
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals(activity.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutANetworkTheSiteErrorShows() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app report a connection error before any request is
        // made.
        shadowOf(cm).setActiveNetworkInfo(null);
        StartActivity activity = launch();
        TextView error = activity.findViewById(R.id.tvSiteError);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(error.getText().toString().contains("Connection error"));
        // Nothing is loaded, so the grid stays empty.
        assertEquals(0, count(grid(activity)));
    }

    @Test
    public void anApiErrorShowsItsMessage() throws Exception {
        // The server answers every request with status 429 until forgetRequests resets it.
        server.failWith = 429;
        StartActivity activity = launch();
        TextView error = activity.findViewById(R.id.tvSiteError);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The status code appears in the shown message, which the assertion prints on failure.
        assertTrue(error.getText().toString(), error.getText().toString().contains("HTTP 429"));
    }

    // --- helpers ---

    /** The app started, with its first page shown. */
    private static StartActivity shown() throws InterruptedException {
        // Waits for at least one tile, so the first load has finished before requests are cleared.
        StartActivity activity = launch();
        waitFor(() -> count(grid(activity)) > 0);
        // Clears requests so search in the caller only sees requests caused after this point.
        server.requests.clear();
        return activity;
    }

    private static void idle() throws InterruptedException {
        // The condition never holds, so this only passes time, bounded by the second argument,
        // letting posted work run after a tap or click.
        waitFor(() -> false, 200);
    }

    private static SearchResult.Data item(StartActivity activity, int position) {
        // Reads the adapter's current list, so the position is a list index, independent of which
        // rows are on screen.
        return (SearchResult.Data) ((app.adapter.MainAdapter) grid(activity).getAdapter()).getCurrentList().get(position);
    }

    private static MainFragment mainFragment(StartActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The visible screen is the navigation host's primary fragment, not the host itself.
        return (MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits for the stand-in to receive a search request holding every part, and returns it. */
    private static String search(String... parts) throws InterruptedException {
        // A one-element array because the lambda can't assign to a local variable.
        String[] found = new String[1];
        waitFor(() -> {
            // Loops over a copy, so requests recorded while the loop runs don't disturb it.
            for (String uri : new ArrayList<>(server.requests)) {
                // Only search API paths count, and each given part must appear; with no parts, any
                // search request matches.
                boolean all = uri.startsWith("/api/v1/search");
                for (String part : parts) all &= uri.contains(part);
                // No break, so when several requests match, the last one in the list is returned.
                if (all) found[0] = uri;
            }
            // Keeps waiting until some request has matched.
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the drawer row of the item with this identifier, as a finger would. */
    private static void tap(StartActivity activity, long identifier) throws InterruptedException {
        // Identifiers are turned into adapter positions, which shift as sections expand, so tap
        // looks the row up each time.
        tapAt(activity, activity.getDrawer().getPosition(identifier));
    }

    /** Taps the expandable section of this name, which opens its switches. */
    private static void tapSection(StartActivity activity, int name) throws InterruptedException {
        for (IDrawerItem item : activity.getDrawer().getDrawerItems()) {
            // Matches on the shown name text, since the section is known by its string resource
            // rather than an identifier.
            if (item instanceof Nameable && activity.getString(name).equals(String.valueOf(((Nameable<?>) item).getName().getText()))) {
                tapAt(activity, activity.getDrawer().getPosition(item));
                return;
            }
        }
        // Fails the test at once instead of letting a later assertion fail for an unclear reason.
        throw new AssertionError("no section " + activity.getString(name));
    }

    private static void tapAt(StartActivity activity, int position) throws InterruptedException {
        RecyclerView rows = activity.getDrawer().getRecyclerView();
        // Scrolling first makes sure the row has a bound view holder to click.
        rows.scrollToPosition(position);
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        // Clicking the row's item view goes through the drawer's own click handling, as a finger
        // tap would.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
