/*
 * Wraps a bulk insert of the list captured at construction, through the view model's DAO, in a
 * Callable that returns Unit.INSTANCE.
 */
package app.bookmarks.db;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAllCallable<V> implements Callable {
    public final BookmarksViewModel viewModel;
    public final List items;

    @Override
    public Object call() {
        viewModel.dao.insertAll(items);
        return Unit.INSTANCE;
    }

    public InsertAllCallable(BookmarksViewModel viewModel, List items) {
        this.viewModel = viewModel;
        this.items = items;
    }
}
