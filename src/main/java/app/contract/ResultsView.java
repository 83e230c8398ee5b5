package app.contract;

import android.view.View;

import app.bookmarks.db.WallpaperDbItem;

/**
 * Contract for the results list view.
 */
public interface ResultsView<T> {

    /**
     * Shows the given stored item in the results view.
     */
    void showItem(WallpaperDbItem model);

    /**
     * Hides the given stored item in the results view.
     */
    void hideItem(WallpaperDbItem model);

    /** Shows a message to the user. */
    void showMessage(String message, View.OnClickListener action);

    void setLoading(boolean state);

    void setEmptyState(boolean state);
}
