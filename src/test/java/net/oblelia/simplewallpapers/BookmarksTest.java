/*
 * Drives the app under Robolectric against the wallhaven test server that AppTestBase starts. Most
 * tests launch the start screen, open the bookmarks fragment through the drawer, then seed or read
 * the bookmarksdb table directly on a background thread. They check the list, the snackbars, the
 * dialogs and the intents the screen starts. openBookmarks sets the activity and fragment fields
 * that most helpers read, so it runs before them in each test that uses them.
 */
package net.oblelia.simplewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.db.WallpaperDbItem;

import com.google.android.material.datepicker.MaterialDatePicker;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import net.oblelia.simplewallpapers.activities.ImportBookmarksActivity;
import net.oblelia.simplewallpapers.activities.PresentationModeActivity;
import net.oblelia.simplewallpapers.db.AppDb;
import net.oblelia.simplewallpapers.fragments.BookmarksFragment;
import net.oblelia.simplewallpapers.ui.detail.DetailActivity;
import net.oblelia.simplewallpapers.ui.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bookmarks: the Room table bookmarksdb behind the details star and the bookmarks screen. */
public class BookmarksTest extends AppTestBase {
    /**
     * One day in milliseconds, used to date seeded rows a day or ten days apart.
     */
    private static final long DAY = 86_400_000L;
    private StartActivity activity;
    private BookmarksFragment fragment;

    @Before
    public void notFirstRun() {
        // Clears the first-run flag so the bookmarks screen opens without its first-run dialog;
        // the list test sets it back to true to check that dialog.
        prefs().edit().putBoolean("IS_FIRST_RUN", false).commit();
    }

    @Test
    public void detailsStarStoresTheWallpaperOnceAndOffersUndo() throws Exception {
        Intent intent = new Intent(context(), DetailActivity.class).putExtra("ID_INTENT", "1a2b00");
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        waitFor(() -> {
            try {
                // The accessor can throw before the wallpaper has loaded, so a RuntimeException
                // counts as not loaded yet.
                return DetailActivity.Companion.getWallpaper(details) != null;
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        // Taken before the click, so the stored date must fall between this and the time of the
        // check.
        long before = now();
        details.findViewById(R.id.ivBookmark).performClick();
        waitFor(() -> stored().size() == 1);
        // A second press must not add a second row. The wait on a never-true condition just lets
        // 1.5 s of looper and background work pass before the rows are counted.
        details.findViewById(R.id.ivBookmark).performClick();
        waitFor(() -> false, 1500);
        List<WallpaperDbItem> rows = stored();
        assertEquals(1, rows.size());
        WallpaperDbItem row = rows.get(0);
        String base = System.getProperty("wallhaven.url");
        assertEquals("1a2b00", row.id);
        assertEquals(base + "thumb/1a2b00.png", row.thumb);
        assertEquals(base + "full/wallhaven-1a2b00.png", row.url);
        assertEquals("1920x1080", row.resolution);
        // The row stores the size in KB: 1920 × 1080 = 2073600, /10000 = 207, × 2000 = 414000
        // bytes, /1024 = 404.
        assertEquals(2000 * (1920 * 1080 / 10000) / 1024, row.size);
        assertTrue(row.date >= before && row.date <= now());

        assertTrue(snackbarTexts(details).contains(details.getString(R.string.bookmark_saved)));
        TextView undo = snackbarAction(details);
        assertEquals(details.getString(R.string.str_undo), undo.getText().toString());
        // The snackbar's undo must remove the row again.
        undo.performClick();
        waitFor(() -> stored().isEmpty());
    }

    @Test
    public void listShowsNewestFirstOpensDetailsAndDeletesWithUndo() throws Exception {
        // With the flag set, opening bookmarks shows a dialog; confirming it must clear the flag.
        prefs().edit().putBoolean("IS_FIRST_RUN", true).commit();
        openBookmarks();
        confirm();
        assertFalse(prefs().getBoolean("IS_FIRST_RUN", true));
        // An empty table shows the no-bookmarks text.
        waitFor(() -> visible(R.id.tvNoBookmarks));

        long now = now();
        // Seeded oldest first, so finding 1a2b25 at the top shows the list is ordered by date,
        // newest first, not by insertion.
        seed(item("1a2b00", now - DAY), item("1a2b25", now));
        // Both the adapter count and the laid-out children are checked, so rowAtTop has both rows
        // to compare.
        waitFor(() -> count(list()) == 2 && list().getChildCount() == 2);
        assertFalse(visible(R.id.tvNoBookmarks));
        View top = rowAtTop();
        assertEquals(item("1a2b25", now).url, text(top, R.id.tvLinkBookmark));
        assertEquals("1920x1080", text(top, R.id.tvResBookmark));
        // item() gives 404 as the size, shown with a Kb suffix.
        assertEquals("404Kb", text(top, R.id.tvSizeBookmark));
        assertEquals("Added: " + new SimpleDateFormat("dd/MM/yy").format(now), text(top, R.id.tvDateAddedBookmark));

        top.findViewById(R.id.ivItemPhotoBookmark).performClick();
        // Tapping the photo must start the details screen for that row's id.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1a2b25", opened.getStringExtra("ID_INTENT"));

        // A long press followed by confirm deletes the top row, the newest, which leaves 1a2b00.
        rowAtTop().findViewById(R.id.ivItemPhotoBookmark).performLongClick();
        confirm();
        waitFor(() -> count(list()) == 1 && stored().size() == 1);
        assertEquals("1a2b00", stored().get(0).id);
        // The deletion snackbar appears only after the asynchronous delete, so it is waited for.
        waitFor(() -> snackbarTexts(activity).contains(activity.getString(R.string.deleted_bookmark)));
        snackbarAction(activity).performClick();
        waitFor(() -> count(list()) == 2 && stored().size() == 2);
    }

    @Test
    public void dateFilterListsOnlyTheRangeAndResetListsAll() throws Exception {
        openBookmarks();
        long now = now();
        seed(item("1a2b00", now - 10 * DAY), item("1a2b25", now));
        waitFor(() -> count(list()) == 2);

        shadowOf(activity).clickMenuItem(R.id.mnu_date_filter);
        // Runs the looper so the picker's fragment is added and can be found by its tag.
        idle();
        MaterialDatePicker<?> picker =
                (MaterialDatePicker<?>) fragment.getParentFragmentManager().findFragmentByTag("calendar");
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(now);
        // The picker's day cells hold UTC midnights, so today's local calendar date is rebuilt as
        // a UTC midnight; the raw current time would match no cell.
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.clear();
        today.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        assertTrue(pickDay(picker.requireView(), today.getTimeInMillis()));
        // The first pick sets the start of the range and the second its end, so the range is today
        // alone.
        assertTrue(pickDay(picker.requireView(), today.getTimeInMillis()));
        picker.requireView().findViewById(R.id.confirm_button).performClick();
        // Only the bookmark dated today falls in the range; the one ten days old drops out.
        waitFor(() -> count(list()) == 1);
        assertEquals("1a2b25", fragment.bookmarksAdapter.items.get(0).id);

        // Reset reloads the full list from the view model.
        option(R.id.btnResetDateFilter);
        waitFor(() -> count(list()) == 2);
    }

    @Test
    public void deleteAllEmptiesTheTable() throws Exception {
        openBookmarks();
        seed(item("1a2b00", now()));
        waitFor(() -> count(list()) == 1);
        // Delete all asks for confirmation before it empties the table.
        option(R.id.btnDeteteAllBookmarks);
        confirm();
        waitFor(() -> stored().isEmpty());
        waitFor(() -> count(list()) == 0);
        assertTrue(visible(R.id.tvNoBookmarks));
    }

    @Test
    public void exportWritesTheListAsJson() throws Exception {
        File exported = export();
        // Without a given name the file is named Bookmarks_ plus eight digits, an underscore and
        // four digits.
        assertTrue(exported.getName().matches("Bookmarks_\\d{8}_\\d{4}\\.json"));
        String json = new String(Files.readAllBytes(exported.toPath()), StandardCharsets.UTF_8);
        assertTrue(json, json.startsWith("[") && json.contains("\"1a2b00\""));
        // The snackbar names the file by its canonical path.
        assertTrue(snackbarTexts(activity).contains(activity.getString(R.string.saved_as) + exported.getCanonicalPath()));
    }

    @Test
    public void importInsertsTheChosenFileAfterTheWarning() throws Exception {
        File exported = export();
        WallpaperDbItem only = stored().get(0);
        // Deletes through the DAO off the main thread, as Room requires; the list empties through
        // the data it observes.
        runInBackground(() -> fragment.viewModel.dao.deleteAll());
        waitFor(() -> count(list()) == 0);

        ShadowActivity.IntentForResult started = startImport();
        // The chooser is built from the very intent the fragment started.
        ImportBookmarksActivity chooser = Robolectric.buildActivity(ImportBookmarksActivity.class, started.intent).setup().get();
        ListView files = importList(chooser);
        // The exported file is the only file, so it is item 0.
        assertEquals(exported.getName(), files.getAdapter().getItem(0));
        // A null view is enough because the chooser's listener uses only the position.
        files.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Hands the chooser's result back as the system would; the insert waits for the warning
        // dialog that confirm accepts.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        idle();
        confirm();
        waitFor(() -> stored().size() == 1 && count(list()) == 1);
        // The imported row must equal the one read before the table was emptied.
        assertEquals(only, stored().get(0));
        assertTrue(snackbarTexts(activity).contains(activity.getString(R.string.bookmarks_inserted)));
    }

    @Test
    public void importWithoutFilesSaysSo() throws Exception {
        openBookmarks();
        // Granting both permissions lets the permission check pass. With no backup folder there is
        // nothing to import, so no chooser must start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        option(R.id.btnImportBookmarks);
        waitFor(() -> snackbarTexts(activity).contains(activity.getString(R.string.no_files_to_import)));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void importOfAMalformedFileSaysWrongFormat() throws Exception {
        File folder = new File(context().getDataDir(), "WW");
        folder.mkdirs();
        // A JSON object where a list is expected, so Gson fails with a parse exception.
        Files.write(new File(folder, "Bookmarks_20240101_0000.json").toPath(), "{\"id\":\"1a2b00\"}".getBytes(StandardCharsets.UTF_8));
        openBookmarks();
        ImportBookmarksActivity chooser =
                Robolectric.buildActivity(ImportBookmarksActivity.class, startImport().intent).setup().get();
        importList(chooser).performItemClick(null, 0, 0);
        assertEquals(chooser.getString(R.string.bookmark_wrong_format), ShadowToast.getTextOfLatestToast());
        // The wrong-format case keeps the chooser open for another pick.
        assertFalse(chooser.isFinishing());
    }

    @Test
    public void shareSendsTheListThroughTheFileProvider() throws Exception {
        openBookmarks();
        seed(item("1a2b00", now()));
        waitFor(() -> count(list()) == 1);
        option(R.id.btnShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("net.oblelia.simplewallpapers.provider", uri.getAuthority());
        // The provider resolves the URI to the shared file (its name and size).
        try (Cursor c = context().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            // The provider's display name is resolved under filesDir/WW, where the share button
            // writes the file.
            File shared = new File(context().getFilesDir(), "WW/" + c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            // The provider must report the file's real length.
            assertEquals(shared.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
            String json = new String(Files.readAllBytes(shared.toPath()), StandardCharsets.UTF_8);
            assertTrue(json, json.startsWith("[") && json.contains("\"1a2b00\""));
        }
    }

    @Test
    public void presentationModePagesThroughTheListedImages() throws Exception {
        openBookmarks();
        seed(item("1a2b00", now()));
        waitFor(() -> count(list()) == 1);
        shadowOf(activity).clickMenuItem(R.id.mnu_presentation_mode);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PresentationModeActivity.class.getName(), intent.getComponent().getClassName());
        PresentationModeActivity show = Robolectric.buildActivity(PresentationModeActivity.class, intent).setup().get();
        waitFor(() -> {
            // Waits until the first page's image has decoded into a bitmap.
            ImageView photo = show.findViewById(R.id.bookmarkFullPhoto);
            return photo != null && photo.getDrawable() instanceof BitmapDrawable;
        });
        assertEquals(1, ((RecyclerView.Adapter<?>) ((androidx.viewpager2.widget.ViewPager2)
                show.findViewById(R.id.viewPager)).getAdapter()).getItemCount());

        // Closed before the wallpaper's answer comes, a page takes no answer (it would fail, detached).
        List<Throwable> crashes = new ArrayList<>();
        // Collects RxJava errors that have no subscriber left, instead of letting them reach the
        // thread's default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // Makes the server answer the page's request with status 500.
        server.failWith = 500;
        try {
            // The loop below waits until this count grows, meaning the second screen's request has
            // reached the server.
            int asked = server.requests.size();
            ActivityController<PresentationModeActivity> closed = Robolectric.buildActivity(PresentationModeActivity.class, intent).setup();
            // The answer comes back to the main looper, which is not run until the screen is closed.
            for (long end = now() + 5000; server.requests.size() == asked && now() < end; ) Thread.sleep(20);
            // Gives the failing answer time to be queued for the main looper before the screen is
            // destroyed.
            Thread.sleep(500);
            closed.pause().stop().destroy();
            // Runs the looper for 500 ms, so a queued answer would be delivered to the closed page
            // now.
            waitFor(() -> false, 500);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // Restored even on failure, so later tests get normal answers and the default error
            // handling.
            server.failWith = 0;
            RxJavaPlugins.reset();
        }
    }

    // ---- helpers ----

    private static long now() {
        return System.currentTimeMillis();
    }

    private static WallpaperDbItem item(String id, long date) {
        String base = System.getProperty("wallhaven.url");
        // URLs follow the server's thumb and full paths; the size is 404 KB.
        return new WallpaperDbItem(id, base + "thumb/" + id + ".png", base + "full/wallhaven-" + id + ".png", "1920x1080", 404, date);
    }

    /** Drawer item 20, as the drawer's click would. */
    private void openBookmarks() throws Exception {
        activity = launch();
        // Selects drawer item 20 the way a tap on it would.
        activity.getDrawer().setSelection(20L, true);
        waitFor(() -> {
            Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                // The fragment counts only once its view exists, since the helpers look up views
                // in it.
                if (f instanceof BookmarksFragment && f.getView() != null) fragment = (BookmarksFragment) f;
            }
            return fragment != null;
        });
    }

    private File export() throws Exception {
        openBookmarks();
        seed(item("1a2b00", now()));
        waitFor(() -> count(list()) == 1);
        option(R.id.btnExportBookmarks);
        // Export writes into dataDir/WW, and the test expects exactly one file there.
        File[] files = new File(context().getDataDir(), "WW").listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    private ShadowActivity.IntentForResult startImport() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        option(R.id.btnImportBookmarks);
        // Lets the permission check finish and the chooser start before the started intent is
        // read.
        waitFor(() -> false, 300);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImportBookmarksActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private static ListView importList(Activity chooser) {
        // The chooser sets a bare ListView as its content, so it is the first child of the content
        // frame.
        return (ListView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Opens the options sheet from the menu and presses one of its buttons. */
    private void option(int button) {
        shadowOf(activity).clickMenuItem(R.id.mnu_bookmark_opts);
        // Runs the looper so the options sheet's buttons exist before one is pressed.
        idle();
        fragment.requireView().findViewById(button).performClick();
        idle();
    }

    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing, so a dialog that was never shown can't pass.
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks a day in the picker's month grid that holds it. */
    private static boolean pickDay(View view, long utcDay) {
        // Searches the tree depth first for a GridView whose items are Long day values. It returns
        // false if no cell in any grid holds the day.
        if (view instanceof GridView) {
            GridView grid = (GridView) view;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (Long.valueOf(utcDay).equals(grid.getAdapter().getItem(i))) {
                    grid.performItemClick(null, i, grid.getAdapter().getItemId(i));
                    idle();
                    return true;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pickDay(((ViewGroup) view).getChildAt(i), utcDay)) return true;
            }
        }
        return false;
    }

    private RecyclerView list() {
        return fragment.rvBookmarks;
    }

    private boolean visible(int id) {
        return fragment.requireView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private View rowAtTop() {
        // Child order need not match screen order, so the top row is the child with the smallest
        // top.
        View top = null;
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            if (top == null || row.getTop() < top.getTop()) top = row;
        }
        return top;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void seed(WallpaperDbItem... items) throws Exception {
        // The insert runs off the main thread, and the join means the rows exist when this
        // returns.
        runInBackground(() -> {
            for (WallpaperDbItem item : items) fragment.viewModel.dao.insert(item);
        });
    }

    /** The rows of bookmarksdb, read off the main thread as Room asks. */
    private static List<WallpaperDbItem> stored() {
        List<WallpaperDbItem> rows = new ArrayList<>();
        runInBackground(() -> {
            // Reads the table with raw SQL, not through the DAO; the column order matches the
            // constructor's arguments.
            try (Cursor c = AppDb.instance.getOpenHelper().getReadableDatabase()
                    .query("SELECT id, wallThumb, wallUrl, wallRes, wallSize, wallDate FROM bookmarksdb")) {
                while (c.moveToNext()) {
                    rows.add(new WallpaperDbItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getLong(4), c.getLong(5)));
                }
            }
        });
        return rows;
    }

    private static void runInBackground(Runnable work) {
        Thread thread = new Thread(work);
        thread.start();
        try {
            // Waiting here makes background work look synchronous to the test.
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<String> snackbarTexts(Activity screen) {
        List<String> texts = new ArrayList<>();
        // Collects every snackbar text in the window, since an older snackbar may still be
        // attached.
        for (View v : find(screen.getWindow().getDecorView(), R.id.snackbar_text, new ArrayList<>())) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static TextView snackbarAction(Activity screen) {
        List<View> actions = find(screen.getWindow().getDecorView(), R.id.snackbar_action, new ArrayList<>());
        // Takes the last action found in tree order.
        return (TextView) actions.get(actions.size() - 1);
    }

    private static List<View> find(View view, int id, List<View> found) {
        // Checks the view itself before its children, so matches are collected in depth-first
        // order.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }
}
