/*
 * Handles a failed page request started by WallpaperDataSource.c by posting an error NetworkState
 * to that source's networkState LiveData. Kind 0 (top-range request) and kind 1 (plain search) act
 * the same, and dataSource must be a WallpaperDataSource.
 */
package app.search.paging;

import app.model.NetworkState;

import io.reactivex.functions.Consumer;

public final class InitialErrorConsumer<T> implements Consumer {

    @Override
    public final void accept(Object o) {
        switch(this.kind) {
            case 0:
                // String.valueOf turns a null message into the text "null" instead of throwing.
                NetworkState err = NetworkState.Companion.error(String.valueOf(((Throwable)o).getMessage()));
                ((WallpaperDataSource)this.dataSource).networkState.postValue(err);
                break;
            case 1:
                err = NetworkState.Companion.error(String.valueOf(((Throwable)o).getMessage()));
                ((WallpaperDataSource)this.dataSource).networkState.postValue(err);
                break;
            default:
                throw null;
        }

    }

    public final int kind;
    public final Object dataSource;

    public InitialErrorConsumer(int kind, Object dataSource) {
        super();
        this.kind = kind;
        this.dataSource = dataSource;
    }
}
