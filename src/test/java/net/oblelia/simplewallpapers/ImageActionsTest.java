/*
 * Exercises the image actions against real pixels, with GraphicsMode NATIVE: downloading through
 * DownloadManager, setting and cropping wallpapers, sharing, and the long-press sheets. Tests
 * start from either the home grid through launch() or DetailActivity through openDetails(), which
 * grants storage and injects wallpaper size hints first. Robolectric records activities started
 * for a result without running them, so startedForResult captures the intent, the test builds that
 * activity itself, and receiveResult delivers its outcome back to the caller. Storage prompts go
 * through Dexter's DexterActivity, which answerStorageRequest builds and answers as granted or
 * denied.
 */
package net.oblelia.simplewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.IWallpaperManager;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallpaperAdapter;
import app.bookmarks.ui.QuickActionsFragment;
import app.bookmarks.ui.WallpaperDetailFragment;
import app.model.SearchResult;
import app.ui.banner.BannerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.karumi.dexter.DexterActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;

import net.oblelia.simplewallpapers.ui.detail.CropActivity;
import net.oblelia.simplewallpapers.ui.detail.DetailActivity;
import net.oblelia.simplewallpapers.ui.detail.SetWallpaperActivity;
import net.oblelia.simplewallpapers.ui.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

/** Download, set as wallpaper, crop and save, share, and the long-press sheets. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActionsTest extends AppTestBase {
    /**
     * Both permissions together; answerStorageRequest gives one answer per entry of this array.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void homeGridDownloadAsksForStorageAndEnqueuesIntoDownloads() throws Exception {
        // The "Only complete" choice becomes VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION on the
        // request, as checked below.
        prefs().edit().putBoolean("download_button", true).putString("download_notification", "Only complete").apply();
        StartActivity activity = launch();
        tile(activity, R.id.rvMainList).ivQuickDownloadInList.performClick();
        idle();
        // Storage isn't granted yet, so the tap only opens the permission screen and enqueues
        // nothing.
        assertEquals(0, downloads().getRequestCount());
        answerStorageRequest(true);

        DownloadManager.Request request = downloads().getRequest(0);
        // The URL is the base from the system property plus the full-size image path for the
        // tile's id.
        assertEquals(System.getProperty("wallhaven.url") + "full/wallhaven-1a2b00.png", shadowOf(request).getUri().toString());
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "1a2b00.png");
        // The file lands in the public Downloads directory, named with the id and the extension
        // taken from the URL.
        assertEquals(Uri.fromFile(target), shadowOf(request).getDestination());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION, shadowOf(request).getNotificationVisibility());
        assertEquals(context().getString(R.string.downloading), ShadowToast.getTextOfLatestToast());

        // A name without an extension is kept whole.
        assertTrue(unnamed.ImageDownloader.instance.downloadImage(context(), shadowOf(request).getUri().toString(), "1a2b00",
                DownloadManager.Request.VISIBILITY_VISIBLE));
        // The call above uses the downloader's shared instance directly; its request is at index
        // 1, since index 0 is the tile's download.
        assertEquals(Uri.fromFile(new File(target.getParentFile(), "1a2b00")), shadowOf(downloads().getRequest(1)).getDestination());
    }

    @Test
    public void detailsDownloadOfAnExistingFileShowsFileExists() throws Exception {
        // With this preference on, an existing file with the same name blocks the download.
        prefs().edit().putBoolean("not_download_if_exists", true).apply();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(downloads.mkdirs() || downloads.isDirectory());
        // createNewFile returns false if the file already exists, so a leftover file from
        // elsewhere fails the test here.
        assertTrue(new File(downloads, "1a2b00.png").createNewFile());
        DetailActivity details = openDetails();

        details.findViewById(R.id.fabDownload).performClick();
        idle();
        // No request is enqueued; the toast is the only result.
        assertEquals(0, downloads().getRequestCount());
        assertEquals(context().getString(R.string.file_exists), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsWallpaperCropsAndSetsTheChosenScreen() throws Exception {
        DetailActivity details = openDetails();
        details.findViewById(R.id.fabSetWallpaper).performClick();
        IntentForResult started = startedForResult(details, SetWallpaperActivity.class, 10112);
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class, started.intent).setup().get();
        // The image loads into the CropImageView after the activity is built, so the test waits
        // for a drawable.
        waitFor(() -> imageOf(activity) != null);

        shadowOf(activity).clickMenuItem(R.id.mnu_set_wallpaper_ok);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the lock screen means only FLAG_LOCK gets a bitmap, which is why the system
        // wallpaper stays null.
        dialog.findViewById(R.id.rbLockscreen).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Setting the wallpaper doesn't happen on the click itself, so the test waits for the
        // activity to finish.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(context()));
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The 320x240 image cropped to 1080:1920 (135x240), scaled to the wallpaper's height.
        Bitmap lock = wallpapers.getBitmap(WallpaperManager.FLAG_LOCK);
        assertEquals(1080, lock.getWidth());
        // 240 × 1080 / 1920 gives the 135-pixel crop width, and scaling by 1920 / 240 = 8 turns
        // 135 × 240 into 1080 × 1920.
        assertEquals(1920, lock.getHeight());
        // Delivering the result back is what makes the detail screen show its banner.
        shadowOf(details).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(context().getString(R.string.wallpaper_set), bannerText(details));
    }

    @Test
    public void cropSavesTheRotatedCropToPictures() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Pictures must exist beforehand; the check after the crop expects exactly one file in it.
        assertTrue(pictures.mkdirs() || pictures.isDirectory());
        DetailActivity details = openDetails();
        details.findViewById(R.id.fabCutImage).performClick();
        IntentForResult started = startedForResult(details, CropActivity.class, 10113);
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, started.intent).setup().get();
        waitFor(() -> imageOf(activity) != null);

        activity.findViewById(R.id.ivRotate).performClick();
        // The 320 × 240 image turns to 240 × 320, so its width becomes 240.
        assertEquals(240, imageOf(activity).getIntrinsicWidth());
        shadowOf(activity).clickMenuItem(R.id.mnu_set_wallpaper_ok);
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File[] saved = pictures.listFiles();
        // Exactly one file, so nothing else may be written to Pictures during the crop.
        assertEquals(1, saved.length);
        // The rotated 240x320 image cropped to 1080:1920.
        Bitmap png = decode(saved[0]);
        // 320 × 1080 / 1920 gives the 180-pixel width at the full 320-pixel height.
        assertEquals(180, png.getWidth());
        assertEquals(320, png.getHeight());
        // The saved file must be announced to the media scanner with its own file URI.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                "android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(i.getAction()) && Uri.fromFile(saved[0]).equals(i.getData())));
        shadowOf(details).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(context().getString(R.string.new_image_saved), bannerText(details));
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() throws Exception {
        DetailActivity details = openDetails();
        details.findViewById(R.id.fabShare).performClick();
        // Sharing first copies the image to a file, so the chooser is started after a delay.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's file provider, not a file path.
        assertEquals("content://net.oblelia.simplewallpapers.provider/files/1a2b00.png", uri.toString());
        // The copy in the files directory keeps the full 320-pixel width; no crop is applied for
        // sharing.
        assertEquals(320, decode(new File(context().getFilesDir(), "1a2b00.png")).getWidth());
    }

    @Test
    public void longPressOpensTheCompactSheetWhoseActionsEachRun() throws Exception {
        // Granted before launch, so the sheet opens with its actions shown and the permission text
        // hidden.
        grant();
        StartActivity activity = launch();
        tile(activity, R.id.rvMainList).photo.performLongClick();
        idle();
        QuickActionsFragment sheet = (QuickActionsFragment) sheet(activity);
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.btnQuickShare).getVisibility());
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.tvQuickPermission).getVisibility());

        sheet.getView().findViewById(R.id.btnQuickSet).performClick();
        // -1 skips the request-code check in startedForResult.
        IntentForResult set = startedForResult(activity, SetWallpaperActivity.class, -1);
        shadowOf(activity).receiveResult(set.intent, Activity.RESULT_OK, null);
        // On the home screen the result shows as a toast, where the detail screen uses a banner.
        assertEquals(context().getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        // A second action of the same sheet downloads again.
        sheet.getView().findViewById(R.id.btnQuickCrop).performClick();
        IntentForResult crop = startedForResult(activity, CropActivity.class, -1);
        // The crop screen gets a path to a file that already exists on disk.
        assertTrue(new File(crop.intent.getStringExtra("IMAGE_PATH")).isFile());
    }

    @Test
    public void longPressInACollectionOpensThePreviewSheetWhenChosen() throws Exception {
        // This preference swaps the compact sheet for the preview sheet.
        prefs().edit().putBoolean("long_press_with_preview_new", true).apply();
        grant();
        StartActivity activity = launch();
        Bundle collection = new Bundle();
        collection.putString("username", "lena");
        // These arguments open the collection's photos screen, which holds its own grid.
        collection.putString("collection_id", "101");
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController().navigate(R.id.collectionPhotosFragment, collection);
        tile(activity, R.id.collphotosRecyclerView).photo.performLongClick();
        idle();

        // The preview sheet is a WallpaperDetailFragment, found under the same tag as the compact
        // sheet.
        WallpaperDetailFragment sheet = (WallpaperDetailFragment) sheet(activity);
        SearchResult.Data first = (SearchResult.Data) ((WallpaperAdapter<?>) this.<RecyclerView>view(activity, R.id.collphotosRecyclerView).getAdapter()).getCurrentList().get(0);
        int width = context().getResources().getDisplayMetrics().widthPixels;
        View bottomSheet = sheet.getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Peek height is the screen width divided by the item's ratio, truncated: a width of 1080
        // and a ratio of "1.5" give 720.
        assertEquals((int) (width / Float.parseFloat(first.ratio)), BottomSheetBehavior.from(bottomSheet).getPeekHeight());
        sheet.getView().findViewById(R.id.ivDownloadAction).performClick();
        // The sheet downloads from the item's own path.
        assertEquals(first.path, shadowOf(downloads().getRequest(0)).getUri().toString());
    }

    @Test
    public void withoutStoragePermissionTheSheetShowsOnlyThePermissionText() throws Exception {
        StartActivity activity = launch();
        tile(activity, R.id.rvMainList).photo.performLongClick();
        idle();
        // The sheet's view is kept now, because the denial below must change this same view in
        // place.
        View sheet = sheet(activity).getView();
        answerStorageRequest(false);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvQuickPermission).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.btnQuickDownload).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.btnQuickSet).getVisibility());
        // A denial also leaves a dialog on screen.
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());

        // Tapping the text asks again.
        sheet.findViewById(R.id.tvQuickPermission).performClick();
        // The second request is granted, and the same sheet swaps the text for the buttons.
        answerStorageRequest(true);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btnQuickDownload).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.tvQuickPermission).getVisibility());
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    private static void idle() {
        // Unlike a timed wait, this runs every task queued on the main looper and then returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf(context().getSystemService(DownloadManager.class));
    }

    /** Dexter's request screen, answered by the person. */
    private static void answerStorageRequest(boolean granted) {
        // The permission screen is looked up on the application, since Dexter starts it from
        // there.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity screen = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        // Granting before delivering the answer makes later permission checks agree with the
        // granted result.
        if (granted) grant();
        int answer = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // One answer per permission in STORAGE, both the same.
        screen.onRequestPermissionsResult(42, STORAGE, new int[] {answer, answer});
        idle();
    }

    /** Robolectric's wallpaper service gives no size hints; a phone of 1080x1920 asks for 2160x1920. */
    private static void wallpaperSizeHints() {
        // getInstance runs first so that the static sGlobals it fills in exists before it is read.
        WallpaperManager.getInstance(context());
        Object globals = ReflectionHelpers.getStaticField(WallpaperManager.class, "sGlobals");
        Object service = ReflectionHelpers.getField(globals, "mService");
        Class<?> type = IWallpaperManager.class;
        // The proxy answers only the two size-hint methods and passes every other call to the
        // original service with the same arguments.
        ReflectionHelpers.setField(globals, "mService", Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getName().equals("getWidthHint") ? Integer.valueOf(2160)
                        : method.getName().equals("getHeightHint") ? Integer.valueOf(1920) : method.invoke(service, args)));
    }

    /** The details of the newest wallpaper, with storage permission granted. */
    private static DetailActivity openDetails() throws InterruptedException {
        grant();
        wallpaperSizeHints();
        Intent intent = new Intent(context(), DetailActivity.class).putExtra("ID_INTENT", "1a2b00");
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Both the info panel and the buttons must be visible, which marks the details as loaded.
        waitFor(() -> details.findViewById(R.id.clInfo).getVisibility() == View.VISIBLE
                && details.findViewById(R.id.llButtons).getVisibility() == View.VISIBLE);
        return details;
    }

    private static IntentForResult startedForResult(Activity caller, Class<?> screen, int requestCode) throws InterruptedException {
        // Peeks before taking, so the wait doesn't consume the intent it is waiting for.
        waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // A negative code skips the check, for callers whose request code doesn't matter.
        if (requestCode >= 0) assertEquals(requestCode, started.requestCode);
        return started;
    }

    private static Bitmap decode(File file) throws IOException {
        // try-with-resources closes the stream even if decoding throws.
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static Drawable imageOf(Activity activity) {
        // Null until the image has loaded, which is what the tests wait on.
        return ((CropImageView) activity.findViewById(R.id.cropImageView)).getDrawable();
    }

    /**
     * The cast is unchecked; a wrong type only fails where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    private static WallpaperAdapter.WallpaperViewHolder tile(Activity activity, int list) throws InterruptedException {
        waitFor(() -> {
            RecyclerView grid = activity.findViewById(list);
            // The grid may not be inflated yet, so both its presence and a bound first holder are
            // waited for.
            return grid != null && grid.findViewHolderForAdapterPosition(0) != null;
        });
        // Looked up again, because the lambda's local isn't visible here.
        RecyclerView grid = activity.findViewById(list);
        return (WallpaperAdapter.WallpaperViewHolder) grid.findViewHolderForAdapterPosition(0);
    }

    /** The long-press sheet, shown under the tag "actions_fragment" by whichever fragment hosts the grid. */
    private static Fragment sheet(FragmentActivity activity) {
        // The sheet may sit in any nested child manager, so the search starts at the activity and
        // recurses.
        Fragment found = find(activity.getSupportFragmentManager());
        assertNotNull("no actions_fragment", found);
        return found;
    }

    private static Fragment find(FragmentManager manager) {
        Fragment found = manager.findFragmentByTag("actions_fragment");
        for (Fragment child : manager.getFragments()) {
            // Depth-first: once the tag is found, the null check stops any further recursion into
            // the remaining children.
            if (found == null) found = find(child.getChildFragmentManager());
        }
        return found;
    }

    private static String bannerText(Activity activity) {
        // The banner is added as a direct child of the decor view, so only that level is searched;
        // null means no banner is shown.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof BannerView) return ((BannerView) decor.getChildAt(i)).getText();
        }
        return null;
    }
}
