/*
 * Deferred task that sets the search fragment's empty state: empty exactly when the adapter's c()
 * returns 0.
 */
package app.ui.search;

import app.ui.search.SearchPresenter.SearchListProvider;

import net.oblelia.simplewallpapers.ui.search.SearchFragment;

public final class VisibilityUpdater implements Runnable {
    public final SearchListProvider parent;

    public VisibilityUpdater(SearchListProvider searchListProvider) {
        this.parent = searchListProvider;
    }

    @Override
    public final void run() {
        SearchFragment searchFragment;
        boolean isEmpty = true;
        // Any nonzero value, positive or negative, counts as not empty.
        if (this.parent.adapter.c() != 0) {
            isEmpty = false;
            searchFragment = this.parent.presenter.view;
        } else {
            searchFragment = this.parent.presenter.view;
        }
        searchFragment.setEmptyState(isEmpty);
    }
}
