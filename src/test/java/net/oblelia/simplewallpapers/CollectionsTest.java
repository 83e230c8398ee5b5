/*
 * Robolectric tests drive the collection search screen through the start activity's drawer. Each
 * test types a user name, presses find, then checks the cards, the saved name, the info dialog or
 * one collection's wallpaper grid. Every test reaches the screen by clicking drawer identifier 40
 * through clickDrawerItem, which turns the identifier into a row and clicks it the way a person
 * would. After each click the main looper is idled so views and navigation settle before any
 * assertion. Network results are awaited with waitFor on card or tile counts, or on the error
 * text.
 */
package net.oblelia.simplewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SearchResult;
import app.ui.collection.photos.PhotosAdapter;

import com.mikepenz.materialdrawer.Drawer;

import net.oblelia.simplewallpapers.ui.detail.DetailActivity;
import net.oblelia.simplewallpapers.ui.start.StartActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A user's collections and one collection's wallpapers. */
public class CollectionsTest extends AppTestBase {

    /** Clicks the drawer entry with this identifier as a person would. */
    static void clickDrawerItem(StartActivity activity, long identifier) {
        // The drawer turns the identifier into its adapter position, and clickDrawerRow does the
        // clicking.
        clickDrawerRow(activity, activity.getDrawer().getPosition(identifier));
    }

    /**
     * Clicks a drawer row by its adapter position. The list is scrolled first because
     * findViewHolderForAdapterPosition returns null for a row that has no bound view, which would
     * throw here. The looper is idled after the scroll so the row gets bound, and again after the
     * click so posted work such as navigation runs.
     */
    static void clickDrawerRow(StartActivity activity, int position) {
        Drawer drawer = activity.getDrawer();
        drawer.openDrawer();
        RecyclerView list = drawer.getRecyclerView();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Launches the start activity and opens the screen whose user name field and find button the
     * other helpers use.
     */
    private static StartActivity openCollections() {
        StartActivity activity = launch();
        clickDrawerItem(activity, 40);
        return activity;
    }

    /**
     * Fills the user name field and presses find. Results come later, so callers wait on the cards
     * or on the error text.
     */
    private static void find(Activity activity, String name) {
        ((EditText) activity.findViewById(R.id.collectionEtUsername)).setText(name);
        activity.findViewById(R.id.collectionFindCollections).performClick();
    }

    private static RecyclerView cards(Activity activity) {
        // The list holding one card per found collection.
        return activity.findViewById(R.id.collectionRecycler);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity) {
        // The text the screen shows in place of cards when a search fails or finds nothing.
        return ((TextView) activity.findViewById(R.id.collectionErrorMessage)).getText().toString();
    }

    @Test
    public void findsSavesAndRefillsAUsersCollections() throws Exception {
        // With the owner's API key the private collection is listed too.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("API_KEY", "k").commit();
        StartActivity activity = openCollections();
        find(activity, "lena");
        // Both cards appear only because the API key was stored above, and they arrive after a
        // load, so the test waits on the count.
        waitFor(() -> count(cards(activity)) == 2);
        // Idling lets the recycler lay out its children so that getChildAt below finds both cards.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt indexes laid-out children, which match adapter positions 0 and 1 here because
        // the list was never scrolled.
        View open = cards(activity).getChildAt(0), closed = cards(activity).getChildAt(1);
        assertEquals("Favourites", text(open, R.id.cardCollectionName));
        assertEquals("Wallpapers: 30", text(open, R.id.cardCollectionCount));
        assertEquals("ID: 101", text(open, R.id.cardCollectionId));
        assertEquals("Views: 54", text(open, R.id.cardCollectionViews));
        // The private flag is hidden on the first, public card and shown on the second one.
        assertEquals(View.GONE, open.findViewById(R.id.cardCollectionPrivateFlag).getVisibility());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.cardCollectionPrivateFlag).getVisibility());

        // Saving stores the name in the field under the collection_username preference and
        // confirms with a toast.
        activity.findViewById(R.id.collectionSaveName).performClick();
        assertEquals("Username saved", ShadowToast.getTextOfLatestToast());
        assertEquals("lena", PreferenceManager.getDefaultSharedPreferences(context())
                .getString("collection_username", null));

        // The info button shows a dialog. Its positive button closes it, and that only shows once
        // the looper has run.
        activity.findViewById(R.id.collectionInfo).performClick();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!info.isShowing());

        // Opening the screen again fills in the stored name and finds its collections.
        activity.navController.popBackStack();
        // No find click follows. The reopened screen must read the stored name, put it in the
        // field and search on its own, so two cards appearing proves both steps.
        clickDrawerItem(activity, 40);
        assertEquals("lena", ((EditText) activity.findViewById(R.id.collectionEtUsername)).getText().toString());
        waitFor(() -> count(cards(activity)) == 2);
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        StartActivity activity = openCollections();
        // An empty name is rejected with a required message. Saving it afterwards is refused with
        // a different toast.
        find(activity, "");
        waitFor(() -> error(activity).equals("Username is required"));
        activity.findViewById(R.id.collectionSaveName).performClick();
        assertEquals("Enter a username first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownUserHasNoCollections() throws Exception {
        StartActivity activity = openCollections();
        // A name with no collections leaves the list empty and shows the error text instead.
        find(activity, "nobody");
        waitFor(() -> error(activity).equals("No collections found"));
        assertEquals(0, count(cards(activity)));
    }

    /** Opens the user's first collection from the drawer and waits for its first wallpapers. */
    static RecyclerView openCollection(StartActivity activity, String user) throws Exception {
        // The drawer is clicked here, so callers only need a launched start activity. The user
        // must have at least one collection, or the wait below never ends.
        clickDrawerItem(activity, 40);
        find(activity, user);
        waitFor(() -> count(cards(activity)) > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The click goes to the cardCollection view inside the first card, not to the card's root
        // view.
        cards(activity).getChildAt(0).findViewById(R.id.cardCollection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.collphotosRecyclerView);
        // This fails early if the click did not navigate to the wallpaper grid screen.
        assertNotNull(grid);
        waitFor(() -> count(grid) > 0);
        return grid;
    }

    @Test
    public void aCardOpensThatCollectionsWallpapersInPages() throws Exception {
        StartActivity activity = launch();
        RecyclerView grid = openCollection(activity, "lena");
        // Collection 101 holds 30 wallpapers, 27 of them without nsfw: a page of 24, then 3.
        waitFor(() -> count(grid) == 27);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.collphotosTvError).getVisibility());
        // The adapter's current list holds SearchResult.Data items in grid order.
        SearchResult.Data first = (SearchResult.Data) ((PhotosAdapter) grid.getAdapter()).getCurrentList().get(0);
        assertEquals("1a2b00", first.id);

        // A tile opens the wallpaper's details; a long press opens its sheet.
        shadowOf(Looper.getMainLooper()).idle();
        View tile = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivItemPhoto);
        tile.performClick();
        // A plain click starts DetailActivity directly, with the wallpaper id in the ID_INTENT
        // extra.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1a2b00", details.getStringExtra("ID_INTENT"));
        // A long press shows a fragment tagged actions_fragment. It is looked up in the child
        // fragment manager of the navigation host fragment.
        tile.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().findFragmentByTag("actions_fragment"));
    }
}
