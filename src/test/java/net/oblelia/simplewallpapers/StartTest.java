/*
 * Launches StartActivity and, once the grid reports items, reads its MainAdapter to check that at
 * least WallhavenServer.PER_PAGE wallpapers are listed and that the first one has the expected id.
 */
package net.oblelia.simplewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.adapter.MainAdapter;
import app.model.SearchResult;

import net.oblelia.simplewallpapers.ui.start.StartActivity;
import org.junit.Test;
import standin.WallhavenServer;

public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsTheFirstPageOfLatestWallpapers() throws Exception {
        StartActivity activity = launch();
        waitFor(() -> count(grid(activity)) > 0);
        MainAdapter adapter = (MainAdapter) grid(activity).getAdapter();
        // The check is at least rather than exactly, so it still holds if the adapter already
        // lists more than one page.
        assertTrue(adapter.getItemCount() >= WallhavenServer.PER_PAGE);
        SearchResult.Data first = (SearchResult.Data) adapter.getCurrentList().get(0);
        // The catalogue's newest sfw wallpaper (3 hours old) comes first.
        assertEquals("1a2b00", first.id);
    }
}
