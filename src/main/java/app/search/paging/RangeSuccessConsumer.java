package app.search.paging;

import java.util.List;

import app.model.NetworkState;
import app.model.SearchResult;

import m.u.z;

/**
 * Success handler for the initial load; kind 0 and 1 behave the same and any other kind throws.
 */
public final class RangeSuccessConsumer<T> implements p.a.o.b_2 {

    @Override
    public final void a(Object o) {
        switch(this.kind) {
            case 0:
                NetworkState doneState = NetworkState.DONE_STATE;
                ((WallpaperDataSource)this.dataSource).networkState.i(doneState);
                z.b_2 target = (z.b_2) this.callback;
                List items;
                if (((WallpaperDataSource)this.dataSource).filterNewOnly) {
                    items = WallpaperDataSource.filterNewItems((WallpaperDataSource)this.dataSource, ((SearchResult)o).data);
                } else {
                    items = ((SearchResult)o).data;
                }

                // No previous key, and next key 2 because the initial load always fetches page 1.
                target.a(items, null, 2);
                break;
            case 1:
                doneState = NetworkState.DONE_STATE;
                ((WallpaperDataSource)this.dataSource).networkState.i(doneState);
                target = (z.b_2) this.callback;
                if (((WallpaperDataSource)this.dataSource).filterNewOnly) {
                    items = WallpaperDataSource.filterNewItems((WallpaperDataSource)this.dataSource, ((SearchResult)o).data);
                } else {
                    items = ((SearchResult)o).data;
                }

                target.a(items, null, 2);
                break;
            default:
                throw null;
        }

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
