/*
 * Receives a successful later-page response for WallpaperDataSource.c, marks the source's
 * networkState as done, and hands the page on to the caller's callback. When the source filters
 * for portrait items, the page is filtered first. A page the filter empties triggers another c
 * call for the following page with the same callback, so skipping repeats until a page keeps items
 * or the server returns an empty page. Kinds 0 and 1 come from the top-range and plain requests
 * and run the same steps.
 */
package app.search.paging;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.model.NetworkState;
import app.model.SearchResult;

import m.u.z;

public final class InitialSuccessConsumer<T> implements Consumer {
    @Override
    public final void accept(Object o) {
        switch(this.kind) {
            case 0:
                NetworkState doneState = NetworkState.DONE_STATE;
                ((WallpaperDataSource)this.dataSource).networkState.postValue(doneState);
                z.a target = (z.a) this.callback;
                List items;
                if (((WallpaperDataSource)this.dataSource).filterNewOnly) {
                    items = WallpaperDataSource.filterNewItems((WallpaperDataSource)this.dataSource, ((SearchResult)o).data);
                } else {
                    items = ((SearchResult)o).data;
                }

                // The next key is the loaded page plus one, so loading page 3 asks for page 4
                // next. A page the filter empties is passed over for the next one, since an empty
                // page ends the list.
                if (items.isEmpty() && !((SearchResult)o).data.isEmpty()) {
                    ((WallpaperDataSource)this.dataSource).c(new z.d<>(((Number)((z.d)this.params).a).intValue() + 1), target);
                    break;
                }
                // Example: page 3 is all landscape and page 4 has two portrait items; the skip
                // fetches page 4, and this line then passes those two items with key 5.
                target.a(items, ((Number)((z.d)this.params).a).intValue() + 1);
                break;
            case 1:
                doneState = NetworkState.DONE_STATE;
                ((WallpaperDataSource)this.dataSource).networkState.postValue(doneState);
                target = (z.a) this.callback;
                if (((WallpaperDataSource)this.dataSource).filterNewOnly) {
                    items = WallpaperDataSource.filterNewItems((WallpaperDataSource)this.dataSource, ((SearchResult)o).data);
                } else {
                    items = ((SearchResult)o).data;
                }

                // An empty raw page is not skipped: it falls through and is delivered empty, which
                // stops the skipping.
                if (items.isEmpty() && !((SearchResult)o).data.isEmpty()) {
                    ((WallpaperDataSource)this.dataSource).c(new z.d<>(((Number)((z.d)this.params).a).intValue() + 1), target);
                    break;
                }
                target.a(items, ((Number)((z.d)this.params).a).intValue() + 1);
                break;
            default:
                throw null;
        }

    }

    public final int kind;
    public final Object dataSource;
    public final Object callback;
    public final Object params;

    public InitialSuccessConsumer(int kind, Object dataSource, Object callback, Object params) {
        super();
        this.kind = kind;
        this.dataSource = dataSource;
        this.callback = callback;
        this.params = params;
    }
}
