package net.oblelia.simplewallpapers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.adapter.MainAdapter;
import app.model.SearchResult;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.FileOutputStream;

import net.oblelia.simplewallpapers.ui.start.StartActivity;
import org.junit.Test;

/**
 * The start: runs the app under Robolectric against the wallhaven stand-in, lets the first page load, writes a
 * screenshot to target/start.png and prints what the screen lists. Left out of the default test run:
 * mvn -B test -Dtest=Start
 */
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        StartActivity activity = launch();
        // The first page loads in the background, so wait for the grid to fill before looking up a
        // tile.
        waitFor(() -> count(grid(activity)) > 0);
        SimpleDraweeView tile = activity.findViewById(R.id.ivItemPhoto);
        // A filled grid can still show empty tiles, so also wait for the first tile's image before
        // taking the screenshot.
        waitFor(() -> tile.getHierarchy().hasImage());
        View screen = activity.getWindow().getDecorView();
        drawFrames(screen, 500); // the thumbs fade in over 300 ms of drawn frames
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole window into the bitmap at its laid-out size.
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainAdapter adapter = (MainAdapter) grid(activity).getAdapter();
        System.out.println("The main screen lists " + adapter.getItemCount() + " wallpapers (screenshot: target/start.png):");
        for (Object item : adapter.getCurrentList()) {
            SearchResult.Data data = (SearchResult.Data) item;
            System.out.println("  " + data.id + "  " + data.resolution + "  " + data.category + "/" + data.purity
                    + "  " + data.favorites + " favourites, " + data.views + " views  " + data.createdAt);
        }
    }
}
