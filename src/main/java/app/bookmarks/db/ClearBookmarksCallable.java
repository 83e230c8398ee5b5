/*
 * Wraps the view model DAO's deleteAll in a Callable and returns Unit.INSTANCE, so an RxJava
 * caller receives a value that is not null.
 */
package app.bookmarks.db;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ClearBookmarksCallable<V> implements Callable {
    public final BookmarksViewModel viewModel;

    @Override
    public Object call() {
        viewModel.dao.deleteAll();
        return Unit.INSTANCE;
    }

    public ClearBookmarksCallable(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
