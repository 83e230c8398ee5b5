/*
 * Handles a failed first-page request started by WallpaperDataSource.e by posting an error
 * NetworkState, built from the throwable's message, to that source's networkState. Kind 0
 * (top-range) and kind 1 (plain search) behave identically; any other kind throws a
 * NullPointerException through throw null.
 */
package app.search.paging;

import app.model.NetworkState;

import io.reactivex.functions.Consumer;

public final class RangeErrorConsumer<T> implements Consumer {

    @Override
    public final void accept(Object o) {
        switch(this.kind) {
            case 0:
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

    public RangeErrorConsumer(int kind, Object dataSource) {
        super();
        this.kind = kind;
        this.dataSource = dataSource;
    }
}
