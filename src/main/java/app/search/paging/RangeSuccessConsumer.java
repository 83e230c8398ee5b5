/*
 * Receives the page-1 response from WallpaperDataSource.e, marks networkState done, and delivers
 * the first page to the initial-load callback with no previous key. With portrait filtering on, a
 * page 1 that the filter empties is replaced by the first later page that keeps items; that page
 * is fetched through c and routed back by firstPage. Kinds 0 and 1 mark the top-range and plain
 * requests and follow the same steps.
 */
package app.search.paging;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import androidx.paging.PageKeyedDataSource;

import app.model.NetworkState;
import app.model.SearchResult;

import m.u.z;

public final class RangeSuccessConsumer<T> implements Consumer {

    @Override
    public final void accept(Object o) {
        switch(this.kind) {
            case 0:
                NetworkState doneState = NetworkState.DONE_STATE;
                ((WallpaperDataSource)this.dataSource).networkState.postValue(doneState);
                z.b_2 target = (z.b_2) this.callback;
                List items;
                if (((WallpaperDataSource)this.dataSource).filterNewOnly) {
                    items = WallpaperDataSource.filterNewItems((WallpaperDataSource)this.dataSource, ((SearchResult)o).data);
                } else {
                    items = ((SearchResult)o).data;
                }

                // No previous key, and next key 2 because the initial load always fetches page 1.
                // When the filter empties page 1, the first page shown is the next one that keeps
                // items, since an empty first page ends the list.
                if (items.isEmpty() && !((SearchResult)o).data.isEmpty()) {
                    ((WallpaperDataSource)this.dataSource).c(new z.d<>(2), firstPage(target));
                    break;
                }
                target.a(items, null, 2);
                break;
            case 1:
                doneState = NetworkState.DONE_STATE;
                ((WallpaperDataSource)this.dataSource).networkState.postValue(doneState);
                target = (z.b_2) this.callback;
                if (((WallpaperDataSource)this.dataSource).filterNewOnly) {
                    items = WallpaperDataSource.filterNewItems((WallpaperDataSource)this.dataSource, ((SearchResult)o).data);
                } else {
                    items = ((SearchResult)o).data;
                }

                if (items.isEmpty() && !((SearchResult)o).data.isEmpty()) {
                    ((WallpaperDataSource)this.dataSource).c(new z.d<>(2), firstPage(target));
                    break;
                }
                target.a(items, null, 2);
                break;
            default:
                throw null;
        }

    }

    /** Hands a later page, loaded as the next one, to the initial load as its first page. */
    public static z.a<Integer, SearchResult.Data> firstPage(final z.b_2<Integer, SearchResult.Data> initial) {
        return new z.a<>(new PageKeyedDataSource.LoadCallback<Integer, SearchResult.Data>() {
            @Override
            public void onResult(List<? extends SearchResult.Data> data, Integer nextKey) {
                // The copy turns the wildcard-typed list into an ArrayList for the call, and the
                // key the later page computed becomes the first page's next key.
                initial.a(new ArrayList<>(data), null, nextKey);
            }
        });
    }

    public final int kind;
    public final Object dataSource;
    public final Object callback;

    public RangeSuccessConsumer(int kind, Object dataSource, Object callback) {
        super();
        this.kind = kind;
        this.dataSource = dataSource;
        this.callback = callback;
    }
}
