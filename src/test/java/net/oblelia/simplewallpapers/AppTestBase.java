package net.oblelia.simplewallpapers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.karumi.dexter.Dexter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import net.oblelia.simplewallpapers.db.AppDb;
import net.oblelia.simplewallpapers.ui.start.StartActivity;
import standin.WallhavenServer;

/** Starts the wallhaven stand-in, points the app at it, and starts the app as its launcher would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static WallhavenServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WallhavenServer();
        // Set before any app code runs; the tests' own URLs are built from the same property.
        System.setProperty("wallhaven.url", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void stopApp() {
        // Restores the page size a test may change, since the server lives for the whole class.
        server.perPage = WallhavenServer.PER_PAGE;
        // Fresco and Glide are shut down so the next test's application starts them afresh.
        Fresco.shutDown();
        Glide.tearDown(); // its caches and its hold on this test's application outlive the test otherwise
        // Koin refuses a second startKoin, so it is stopped for the next test's
        // WallpapersApp.onCreate.
        GlobalContextExtKt.stopKoin();
        // Dexter keeps its instance in a static field; a request left unanswered would block later tests' checks.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        // The view-model factory would hand later tests this test's application, and with it its database.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // FileProvider keeps each authority's roots, under this test's data folder, in a static cache.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Closes the database and clears the singleton, so the next test opens a new one under its
        // own application.
        if (AppDb.instance != null) AppDb.instance.close();
        AppDb.instance = null;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    /** The manifest's launcher activity, started with the launcher's intent. */
    protected static StartActivity launch() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // Fails if the manifest's launcher is not StartActivity.
        assertTrue(intent.getComponent().getClassName().equals(StartActivity.class.getName()));
        // setup() runs create, start, resume and makes the activity visible.
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    /** Lets the main looper, the clock and the background threads run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 20_000);
        // The overload with a time limit returns quietly on timeout; only this one fails.
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // idleFor runs due main-looper work and advances the paused clock. The sleep gives the
            // real background threads time too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Draws the view frame by frame while the clock runs, as the display would: Robolectric draws nothing itself,
     * and view animations and Fresco's fade-ins advance only when drawn (at the frame's drawing time).
     */
    protected static void drawFrames(View view, long millis) {
        // At least 1 px: a zero-sized bitmap cannot be created, and an unmeasured view has size 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888));
        // 16 ms steps, about 60 frames a second. It stops once the view is detached.
        for (long t = 0; t <= millis && view.isAttachedToWindow(); t += 16) {
            // getDrawingTime returns mDrawingTime during draw, so animations see the advanced
            // clock.
            ReflectionHelpers.setField(ReflectionHelpers.getField(view, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            view.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    protected static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.rvMainList);
    }

    protected static int count(RecyclerView list) {
        // 0 while the list or its adapter does not exist yet, so waits can poll before the screen
        // is up.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
