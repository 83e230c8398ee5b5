/*
 * Robolectric tests cover DetailActivity opened from a start-screen tile, from a browsable link,
 * or from a bare id in the ID_INTENT extra. Each test first grants or denies the two storage
 * permissions, builds the activity through setup, then waits for its loads with waitForDetails or
 * waitFor before asserting on views. The deny helper plays the Dexter permission flow by hand: it
 * builds the Dexter activity the check started and feeds it a denial. The rationale flag decides
 * whether Android counts that denial as permanent. texts walks a view tree to find text inside the
 * ad card and in the snackbar.
 */
package net.oblelia.simplewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.karumi.dexter.DexterActivity;

import java.util.ArrayList;
import java.util.List;

import net.oblelia.simplewallpapers.ui.ads.TemplateView;
import net.oblelia.simplewallpapers.ui.detail.DetailActivity;
import net.oblelia.simplewallpapers.ui.detail.FullPhotoActivity;
import net.oblelia.simplewallpapers.ui.start.StartActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Details, the full photo, the ad card; a failed load and a denied storage permission. */
public class DetailTest extends AppTestBase {
    /**
     * The order matters: deny pairs these entries by index with the grant results it passes to
     * Dexter.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static Application app() {
        return (Application) context();
    }

    private static DetailActivity open(Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist and its
        // loads have begun.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static DetailActivity openId(String id) {
        // ID_INTENT is the same extra the tile click puts on its intent in the first test.
        return open(new Intent(context(), DetailActivity.class).putExtra("ID_INTENT", id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void waitForDetails(DetailActivity activity) throws InterruptedException {
        // Details count as loaded only once the resolution text contains an x, as in 1920x1080,
        // and the full image has a drawable. These two load separately, so waiting on one alone
        // could pass too early.
        waitFor(() -> text(activity, R.id.tvResolution).contains("x")
                && ((ImageView) activity.findViewById(R.id.ivFullImage)).getDrawable() != null);
    }

    /**
     * Sends a raw down and up pair at (10, 10), 50 ms apart, so a touch listener or gesture
     * detector on the view sees a single tap. performClick would skip those and reach only a click
     * listener.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The texts of the TextViews under view, only those with the given id unless it is View.NO_ID. */
    private static List<String> texts(View view, int id, List<String> found) {
        // View.NO_ID collects every TextView's text. Any other id keeps only the views carrying
        // that id.
        if (view instanceof TextView && (id == View.NO_ID || view.getId() == id)) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first, so the list follows the order of the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    /** Dexter's own screen, started by the permission check, and the system dialog's answer: deny, or deny for good. */
    private static void deny(DetailActivity activity, boolean forGood) {
        // Asserts that the permission check started Dexter's activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), started.getComponent().getClassName());
        // Building that activity runs its onCreate, which requests the permissions from the
        // system.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, started).setup().get();
        assertNotNull(shadowOf(dexter).getLastRequestedPermission());
        // The request shows up as a started ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(dexter).getNextStartedActivity().getAction());
        // After a denial, a false rationale flag is how Android reports "don't ask again", so
        // forGood clears it and an ordinary denial sets it.
        for (String p : STORAGE) shadowOf(context().getPackageManager()).setShouldShowRequestPermissionRationale(p, !forGood);
        int denied = PackageManager.PERMISSION_DENIED;
        // The request code is taken from the last recorded request so Dexter matches the result to
        // its own request. Both permissions come back denied.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, STORAGE,
                new int[] {denied, denied});
        // Idling runs the callbacks Dexter posts to the activity's listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tileOpensDetailsWithInfoTagsUploaderAndButtons() throws Exception {
        // With the permissions granted, no Dexter screen is started and the buttons can show.
        shadowOf(app()).grantPermissions(STORAGE);
        StartActivity start = launch();
        // grid comes from the test base, and the first tile exists only after the wallpapers load.
        waitFor(() -> count(grid(start)) > 0);
        start.findViewById(R.id.ivItemPhoto).performClick();
        // The start screen uses startActivityForResult, so the intent is read from that queue.
        Intent intent = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals("1a2b00", intent.getStringExtra("ID_INTENT"));

        // The captured intent is opened in a new DetailActivity, just as the system would.
        DetailActivity activity = open(intent);
        waitForDetails(activity);
        // Catalogue: 1a2b00 general sfw 1920x1080, 404 favourites, 1682 views, 3 hours old, lena, two tags.
        assertEquals("Resolution: 1920x1080", text(activity, R.id.tvResolution));
        assertEquals("404 favorites", text(activity, R.id.tvFavs));
        assertEquals("1682 views", text(activity, R.id.tvViews));
        assertEquals("sfw, general, image/png", text(activity, R.id.tvTags));
        // With integer division: 1920*1080 = 2073600, divided by 10000 gives 207, times 2000 gives
        // 414000, divided by 1024 gives 404, so the text is "404 Kb".
        assertEquals(2000 * (1920 * 1080 / 10000) / 1024 + " Kb", text(activity, R.id.tvImageSize));
        // Only the yyyy-MM-dd prefix is checked, since the rest depends on the upload time
        // relative to now.
        assertTrue(text(activity, R.id.tvDate).matches("\\d{4}-\\d\\d-\\d\\d.*"));
        assertEquals("Uploaded by lena", text(activity, R.id.tvUploader));
        ChipGroup tags = activity.findViewById(R.id.cgTags);
        assertEquals(2, tags.getChildCount());
        assertEquals("anime girls", ((Chip) tags.getChildAt(0)).getText().toString());
        SimpleDraweeView avatar = activity.findViewById(R.id.ivWallpaper);
        // The uploader avatar loads separately from the details, so the test waits for its image.
        waitFor(() -> avatar.getHierarchy().hasImage());
        // The full image came through the progress interceptor to ImageLoader's bar, which is done and hidden.
        ProgressBar progress = activity.findViewById(R.id.detailProgressLoading);
        // The progress bar was fed by the download, so reaching 100 and being hidden means the
        // full image was fetched through it.
        assertEquals(100, progress.getProgress());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, visibility(activity, R.id.ivBookmark));
        assertEquals(View.VISIBLE, visibility(activity, R.id.llButtons));
        assertEquals(View.GONE, visibility(activity, R.id.tvNeedPermission));
    }

    @Test
    public void linkOpensDetailsAndTappingTheImageShowsTheFullPhoto() throws Exception {
        shadowOf(app()).grantPermissions(STORAGE);
        // An nsfw wallpaper: the stand-in answers it only with the stored API key.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("API_KEY", "key").commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wallhaven.cc/w/1a2c03"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest's intent filter must route the browsable link to DetailActivity.
        assertEquals(DetailActivity.class.getName(),
                context().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // setClassName makes the link explicit so Robolectric can build the activity with the
        // link's data intact.
        DetailActivity activity = open(link.setClassName(context(), DetailActivity.class.getName()));
        waitForDetails(activity);
        assertEquals("Resolution: 2560x1080", text(activity, R.id.tvResolution));

        // The full photo opens on a touch tap, which is why tap is used instead of performClick.
        tap(activity.findViewById(R.id.ivFullImage));
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullPhotoActivity.class.getName(), full.getComponent().getClassName());
        // The full image URL is built from the base URL in the wallhaven.url system property and
        // the id.
        assertEquals(System.getProperty("wallhaven.url") + "full/wallhaven-1a2c03.png",
                full.getStringExtra("full_photo_intent"));
        FullPhotoActivity photo = Robolectric.buildActivity(FullPhotoActivity.class, full).setup().get();
        ImageView view = photo.findViewById(R.id.full_photo_view);
        waitFor(() -> view.getDrawable() != null);
    }

    @Test
    public void detailsShowTheNativeAdCardInTheThemesColour() throws Exception {
        shadowOf(app()).grantPermissions(STORAGE);
        DetailActivity activity = openId("1a2b25");
        TemplateView card = activity.findViewById(R.id.adView2);
        // The card becomes visible only once an ad has loaded.
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        TypedValue colour = new TypedValue();
        // Passing true resolves references, so data holds the final colour value rather than a
        // resource id.
        activity.getTheme().resolveAttribute(R.attr.adBackgroundColor, colour, true);
        assertEquals(0xFF303030, colour.data); // the dark theme, the default
        // The card's background must be the theme's ad colour.
        assertEquals(colour.data, ((ColorDrawable) card.getBackground()).getColor());
        assertTrue(texts(card, View.NO_ID, new ArrayList<>()).contains("Simple Wallpapers"));
    }

    @Test
    public void failedLoadShowsErrorInSnackbar() throws Exception {
        shadowOf(app()).grantPermissions(STORAGE);
        // No wallpaper has this id, so the load fails with a 404.
        DetailActivity activity = openId("ffffff");
        String error = activity.getString(R.string.error_while_loading);
        // The snackbar is attached within the window, so the whole decor view is searched for its
        // text view. The text must start with the error string and carry the status code.
        waitFor(() -> texts(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text,
                new ArrayList<>()).stream().anyMatch(s -> s.startsWith(error) && s.contains("404")));
    }

    @Test
    public void deniedPermissionHidesButtonsAndPermanentDenialOffersSettings() throws Exception {
        // Denied permissions make the check start Dexter's screen.
        shadowOf(app()).denyPermissions(STORAGE);
        DetailActivity activity = openId("1a2b4a");
        deny(activity, false);
        waitForDetails(activity);
        assertEquals(View.GONE, visibility(activity, R.id.llButtons));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tvNeedPermission));
        // After an ordinary denial, either no dialog was ever made or the latest one is not
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // Tapping the prompt asks again (past Dexter's rationale); this time the person denies for good.
        activity.findViewById(R.id.tvNeedPermission).performClick();
        deny(activity, true);
        assertEquals(View.GONE, visibility(activity, R.id.llButtons));
        // A permanent denial brings a dialog whose positive button leads to the app's system
        // settings page.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent targets this package through a package: URI.
        assertEquals("package:" + context().getPackageName(), settings.getDataString());

        // Granted from the settings, a tap on the prompt brings the buttons.
        shadowOf(app()).grantPermissions(STORAGE);
        // With the permissions granted, a tap on the prompt rechecks them and shows the buttons.
        activity.findViewById(R.id.tvNeedPermission).performClick();
        waitFor(() -> visibility(activity, R.id.llButtons) == View.VISIBLE);
    }
}
