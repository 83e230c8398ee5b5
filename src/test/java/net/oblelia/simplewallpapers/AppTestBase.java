package net.oblelia.simplewallpapers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;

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

import net.oblelia.simplewallpapers.ui.start.StartActivity;
import standin.WallhavenServer;

/** Starts the wallhaven stand-in, points the app at it, and starts the app as its launcher would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static WallhavenServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WallhavenServer();
        System.setProperty("wallhaven.url", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void stopApp() {
        Fresco.shutDown();
        Glide.tearDown(); // its caches and its hold on this test's application outlive the test otherwise
        GlobalContextExtKt.stopKoin();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's launcher activity, started with the launcher's intent. */
    protected static StartActivity launch() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertTrue(intent.getComponent().getClassName().equals(StartActivity.class.getName()));
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    /** Lets the main looper, the clock and the background threads run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 20_000);
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    protected static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.rvMainList);
    }

    protected static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
