/*
 * Robolectric tests that drive the search screen the way a user would, then check its views, its
 * view model's data source factory, the saved preferences and the intents the screens start. Each
 * test launches the start screen and reaches the search fragment through the drawer. Screens
 * opened by intent are found with started, built by hand with Robolectric, and their results are
 * handed back through receiveResult, so the order of tap, started, build and receiveResult
 * matters. The helpers at the end share the waiting: idle pauses, while run waits for a fresh
 * result list. The expected values come from the wallpapers the inherited server returns.
 */
package net.oblelia.simplewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.db.WallpaperDbItem;
import app.model.SearchResult;

import com.google.android.material.chip.ChipGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.oblelia.simplewallpapers.ui.detail.DetailActivity;
import net.oblelia.simplewallpapers.ui.search.RecentSearchesActivity;
import net.oblelia.simplewallpapers.ui.search.SearchFragment;
import net.oblelia.simplewallpapers.ui.search.SlideShowActivity;
import net.oblelia.simplewallpapers.ui.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The search screen: keyword search, search from a wallpaper, recent searches, slideshow. */
public class SearchTest extends AppTestBase {

    @Test
    public void keywordSearchWithFiltersAndSortIsKeptForTheNextSearch() throws Exception {
        StartActivity activity = launch();
        SearchFragment search = openSearch(activity);
        search.ivCollapse.performClick();
        // This click unticks people; the reopened screen below must still show it unticked while
        // general stays ticked.
        search.cbPeople.performClick();
        search.rgSorting.findViewById(R.id.rbViewsSort).performClick();
        List<SearchResult.Data> found = run(search, "night");

        assertTrue(found.size() > 1);
        for (int i = 0; i < found.size(); i++) {
            assertFalse(found.get(i).category.equals("people"));
            // Each wallpaper needs at least as many views as the next, so the list runs in
            // descending order.
            if (i > 0) assertTrue(found.get(i - 1).views >= found.get(i).views);
        }
        waitFor(() -> search.tvResult.getText().length() > 0);
        // The count and the string are joined with nothing between them, so 12 results read as
        // "12" followed by the resource text.
        assertEquals(found.size() + activity.getString(R.string.images_found), search.tvResult.getText().toString());

        // Leaving the screen and opening it again brings back the filters and the sort.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Gives the back navigation time to finish before the drawer is tapped again.
        idle();
        SearchFragment again = openSearch(activity);
        assertFalse(again.cbPeople.isChecked());
        assertTrue(again.cbGeneral.isChecked());
        assertEquals(R.id.rbViewsSort, again.rgSorting.getCheckedRadioButtonId());
        waitFor(() -> again.viewModel.dataSourceFactory != null);
        // The factory only exists after the reopened screen starts its first search, which is why
        // the wait above comes first.
        assertEquals("views", again.viewModel.dataSourceFactory._sorting);
        // The category string holds the ticks restored from the earlier search, with people
        // unticked.
        assertEquals("110", again.viewModel.dataSourceFactory.categories);
    }

    @Test
    public void nsfwWithoutApiKeyIsUntickedAndAsksForTheKey() throws Exception {
        // Ticked in an earlier search, before the key was removed: unticking asks for nothing.
        prefs().edit().putString("SAVED_PURITY_SEARCH", "101").commit();
        SearchFragment search = openSearch(launch());
        search.ivCollapse.performClick();
        // The number of dialogs already shown is recorded so that only dialogs opened by the
        // clicks below are counted.
        int dialogs = ShadowDialog.getShownDialogs().size();
        search.cbNsfw.performClick();
        idle();
        assertFalse(search.cbNsfw.isChecked());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // With no API key, ticking is refused: the box stays unticked and exactly one new dialog
        // appears.
        search.cbNsfw.performClick();
        idle();
        assertFalse(search.cbNsfw.isChecked());
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(search.getString(R.string.api_key_required), title.getText().toString());
    }

    @Test
    public void onlyVerticalPassesOverPagesThatHoldNone() throws Exception {
        // Four a page: the first page of the newest holds no portrait wallpaper.
        server.perPage = 4;
        prefs().edit().putBoolean("only_vertical", true).commit();
        SearchFragment search = openSearch(launch());
        waitFor(() -> count(search.rvSearchContent) == 6);
        for (Object item : search.searchAdapter.getCurrentList()) {
            // Every tile the adapter holds must be taller than it is wide.
            assertTrue(((SearchResult.Data) item).dimensionY > ((SearchResult.Data) item).dimensionX);
        }
    }

    @Test
    public void searchWithoutMatchesShowsTheEmptyView() throws Exception {
        SearchFragment search = openSearch(launch());
        // This query matches no served wallpaper, so the empty view should replace the list.
        search.etSearch.setText("nothing-matches-this");
        search.btnSearch.performClick();
        waitFor(() -> search.tvNoResult.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, search.ivNoResult.getVisibility());
        assertEquals(View.GONE, search.rvSearchContent.getVisibility());
        // An empty result still writes the count, here "0", in front of the found text.
        assertEquals("0" + search.getString(R.string.images_found), search.tvResult.getText().toString());
    }

    @Test
    public void tappingATagOnAWallpaperFromHomeSearchesThatTag() throws Exception {
        StartActivity activity = launch();
        waitFor(() -> count(grid(activity)) > 0);
        tapTile(grid(activity), 0);
        DetailActivity detail = detail(activity);
        ChipGroup tags = detail.findViewById(R.id.cgTags);
        waitFor(() -> tags.getChildCount() > 0);
        String tag = ((TextView) tags.getChildAt(0)).getText().toString();

        // A long press copies the quoted tag and says so; a tap searches it.
        tags.getChildAt(0).performLongClick();
        idle();
        ClipboardManager clipboard = context().getSystemService(ClipboardManager.class);
        // The clipboard holds the tag wrapped in double quotes, not the bare chip text.
        assertEquals("\"" + tag + "\"", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The confirmation is found by walking the details screen's whole view tree for that text.
        assertTrue(shown(detail.getWindow().getDecorView(), detail.getString(R.string.copied)));
        tags.getChildAt(0).performClick();

        // Feeding the details result back makes the start screen navigate to search.
        SearchFragment search = returnTo(activity, detail);
        assertEquals("\"" + tag + "\"", search.etSearch.getText().toString());
        waitFor(() -> count(search.rvSearchContent) > 0);
        // The quotes reach the data source as well, so the search is for the exact phrase.
        assertEquals("\"" + tag + "\"", search.viewModel.dataSourceFactory.query);
    }

    @Test
    public void searchLikeThisFromTheSearchScreenRunsThere() throws Exception {
        StartActivity activity = launch();
        SearchFragment search = openSearch(activity);
        // The wallpaper first listed for "night" is the one whose details are opened below.
        SearchResult.Data first = run(search, "night").get(0);
        tapTile(search.rvSearchContent, 0);
        DetailActivity detail = detail(activity);
        waitFor(() -> ((ChipGroup) detail.findViewById(R.id.cgTags)).getChildCount() > 0);
        detail.findViewById(R.id.fabSearchLikeThis).performClick();

        // The search screen already showing is reused rather than replaced by a new one.
        assertEquals(search, returnTo(activity, detail));
        // The query is the literal "like:" followed by the wallpaper's id, for example "like:abc"
        // for id "abc".
        assertEquals("like:" + first.id, search.etSearch.getText().toString());
        waitFor(() -> count(search.rvSearchContent) > 0);
        assertEquals("like:" + first.id, search.viewModel.dataSourceFactory.query);
    }

    @Test
    public void theUploadersNameOrAvatarSearchesTheirWallpapers() throws Exception {
        StartActivity activity = launch();
        waitFor(() -> count(grid(activity)) > 0);
        // Both the uploader's name and the avatar are tried, each on a fresh details screen opened
        // from the first home tile.
        for (int view : new int[] {R.id.tvUploader, R.id.ivWallpaper}) {
            tapTile(grid(activity), 0);
            DetailActivity detail = detail(activity);
            waitFor(() -> ((ChipGroup) detail.findViewById(R.id.cgTags)).getChildCount() > 0);
            detail.findViewById(view).performClick();
            assertTrue(detail.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
            // The details screen only returns a search request; the first served wallpaper's
            // uploader yields "@lena".
            assertEquals("@lena", shadowOf(detail).getResultIntent().getStringExtra("search_request"));
        }
    }

    @Test
    public void recentSearchesListEachQueryOnceAndRunAPickedOneAgain() throws Exception {
        StartActivity activity = launch();
        SearchFragment search = openSearch(activity);
        run(search, "night");
        run(search, "city");
        // Running "night" a second time adds no new row to the history.
        run(search, "night");
        search.ivRecent.performClick();
        Intent opened = started(activity, RecentSearchesActivity.class);
        RecentSearchesActivity recent = Robolectric.buildActivity(RecentSearchesActivity.class, opened).setup().get();
        ListView list = recent.findViewById(R.id.lvSearchesList);
        assertEquals(2, list.getCount());
        assertEquals("night", list.getItemAtPosition(0));
        assertEquals("city", list.getItemAtPosition(1));

        // performItemClick needs a row view, so the adapter builds one for position 1, which is
        // "city".
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(recent.isFinishing());
        // The picked search is handed back by hand, as the system would deliver it.
        shadowOf(activity).receiveResult(opened, shadowOf(recent).getResultCode(), shadowOf(recent).getResultIntent());
        idle();
        assertEquals("city", search.etSearch.getText().toString());
        assertEquals("city", search.viewModel.dataSourceFactory.query);

        // The menu item deletes the history after a confirm.
        RecentSearchesActivity again = Robolectric.buildActivity(RecentSearchesActivity.class, opened).setup().get();
        shadowOf(again).clickMenuItem(R.id.mnu_delete_searches);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.do_delete_history),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(again.isFinishing());
        // Confirming removes the history file from the app's files directory.
        assertFalse(new File(context().getFilesDir(), "searches.txt").exists());
    }

    @Test
    public void recentSearchesWithoutHistorySaysSo() throws Exception {
        StartActivity activity = launch();
        SearchFragment search = openSearch(activity);
        search.ivRecent.performClick();

        assertEquals(search.getString(R.string.recent_searches_not_found), ShadowToast.getTextOfLatestToast());
        // With no history the toast is all that happens; no recent searches screen is started.
        assertEquals(null, started(activity, RecentSearchesActivity.class));
        // Opened all the same, the screen lists nothing.
        RecentSearchesActivity recent = Robolectric.buildActivity(RecentSearchesActivity.class).setup().get();
        assertEquals(0, ((ListView) recent.findViewById(R.id.lvSearchesList)).getCount());
    }

    @Test
    public void slideshowShowsTheSearchsWallpapersOneAfterAnother() throws Exception {
        StartActivity activity = launch();
        SearchFragment search = openSearch(activity);
        List<SearchResult.Data> found = run(search, "night");
        search.ivSearchSlideShow.performClick();
        Intent opened = started(activity, SlideShowActivity.class);
        // The slideshow gets one parcelled item for each wallpaper on the found page.
        ArrayList<WallpaperDbItem> items = opened.getParcelableArrayListExtra("BOOKMARK_ITEMS");
        assertEquals(found.size(), items.size());

        SlideShowActivity show = Robolectric.buildActivity(SlideShowActivity.class, opened).setup().get();
        ImageView image = (ImageView) ((ViewGroup) show.findViewById(android.R.id.content)).getChildAt(0);
        // The check relies on the centre pixel of each served image matching the first colour its
        // wallpaper lists; the second wait shows that the show has advanced.
        waitFor(() -> colour(image) == Color.parseColor(found.get(0).colors.get(0)));
        waitFor(() -> colour(image) == Color.parseColor(found.get(1).colors.get(0)));
    }

    // --- helpers ---

    private static void idle() throws InterruptedException {
        // The condition never holds, so the call only uses up its 200 limit while queued work
        // runs.
        waitFor(() -> false, 200);
    }

    /** Taps the drawer's Search item, as a finger would, and returns the screen it opens. */
    private static SearchFragment openSearch(StartActivity activity) throws InterruptedException {
        RecyclerView rows = activity.getDrawer().getRecyclerView();
        // The drawer row is looked up by its identifier 4 and scrolled into view, because a row
        // that is off screen has no view holder to click.
        int position = activity.getDrawer().getPosition(4L);
        rows.scrollToPosition(position);
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> current(activity) instanceof SearchFragment);
        SearchFragment search = (SearchFragment) current(activity);
        // The screen first searches with an empty query; its page comes before the person types.
        waitFor(() -> count(search.rvSearchContent) > 0);
        // Lets that first search settle, so a query typed next is not overtaken by it.
        idle();
        return search;
    }

    private static Fragment current(StartActivity activity) {
        // The screen on display is the primary navigation fragment of the nav host's child
        // manager.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Types the query, taps search, and returns the first page found. */
    @SuppressWarnings("unchecked")
    private static List<SearchResult.Data> run(SearchFragment search, String query) throws InterruptedException {
        // The old list reference is kept so the wait below can tell when a new list has been
        // submitted.
        Object before = search.searchAdapter.getCurrentList();
        search.etSearch.setText(query);
        search.btnSearch.performClick();
        // While the new list is compared with the old one, the adapter holds an immutable snapshot of the old.
        waitFor(() -> search.searchAdapter.getCurrentList() != before && !search.searchAdapter.getCurrentList().isImmutable()
                && count(search.rvSearchContent) > 0);
        // A copy is returned, so later pages or searches do not change what the caller is
        // checking.
        return new ArrayList<>(search.searchAdapter.getCurrentList());
    }

    private static void tapTile(RecyclerView list, int position) throws InterruptedException {
        // The tile's holder must be bound before its photo view can be clicked.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivItemPhoto).performClick();
    }

    /** Starts the details screen the last tap asked for. */
    private static DetailActivity detail(StartActivity activity) {
        return Robolectric.buildActivity(DetailActivity.class, started(activity, DetailActivity.class)).setup().get();
    }

    /** Hands the closed details screen's result to the screen that opened it; returns the search screen then shown. */
    private static SearchFragment returnTo(StartActivity activity, DetailActivity detail) throws InterruptedException {
        assertTrue(detail.isFinishing());
        // The details screen's own intent stands in as the request that launched it.
        shadowOf(activity).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> current(activity) instanceof SearchFragment);
        return (SearchFragment) current(activity);
    }

    /** The next activity started of this class, or null; the app's permission screens are passed over. */
    private static Intent started(Activity activity, Class<?> type) {
        // Each call takes started intents off the queue, so intents for other screens are dropped
        // and a later call sees only later starts.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(type.getName())) return intent;
        }
        return null;
    }

    private static boolean shown(View view, String text) {
        // Depth-first search for any text view showing exactly this text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The colour in the middle of the image shown, or 0 while none is. */
    private static int colour(ImageView image) {
        Drawable drawable = image.getDrawable();
        // Returns 0 until a bitmap is shown, for example while the slideshow is still loading its
        // first image.
        if (!(drawable instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Uses the centre pixel: a 5 by 3 bitmap is read at (2, 1).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
