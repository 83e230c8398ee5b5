/*
 * Creates WallpaperDataSource instances that all use the same search settings, API client and
 * CompositeDisposable. Each call to a builds a new source and posts it to sourceLiveData, so
 * observers can reach the newest source, for example its networkState.
 */
package app.search.paging;

import androidx.lifecycle.MutableLiveData;

import f.z.c.k;

import m.u.g;

import io.reactivex.disposables.CompositeDisposable;

import app.api.WallpapersApi;
import app.model.SearchResult;

public final class WallpaperDataSourceFactory extends g.b_2<Integer, SearchResult.Data> {
    
    public final String categories;
    
    public final String purity;
    
    public final String sorting;
    
    public final String order;
    
    public final String query;
    
    /**
     * postValue delivers later on the main thread; when several sources are posted before
     * delivery, observers see only the last.
     */
    public final MutableLiveData<WallpaperDataSource> sourceLiveData;

    public final CompositeDisposable disposables;

    public final WallpapersApi api;

    public final String username;

    public final String collectionOwner;

    public final String collectionId;

    public final boolean filterNewOnly;

    public WallpaperDataSourceFactory(String categories, String purity, String sorting, String order, String query, CompositeDisposable compositeDisposable, WallpapersApi wallhavenApi, String username, String collectionOwner, String collectionId, boolean filterNewOnly) {
        super();
        k.e(categories, "categories");
        k.e(purity, "purity");
        k.e(sorting, "sorting");
        k.e(order, "order");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(wallhavenApi, "wallhavenApi");
        this.categories = categories;
        this.purity = purity;
        this.sorting = sorting;
        this.order = order;
        this.query = query;
        this.disposables = compositeDisposable;
        this.api = wallhavenApi;
        this.username = username;
        this.collectionOwner = collectionOwner;
        this.collectionId = collectionId;
        this.filterNewOnly = filterNewOnly;
        this.sourceLiveData = new MutableLiveData<>();
    }

    @Override
    public g<Integer, SearchResult.Data> a() {
        // A new source per call keeps no state from the previous one; only the shared disposables
        // and api carry across.
        WallpaperDataSource source = new WallpaperDataSource(this.categories, this.purity, this.sorting, this.order, this.query, this.disposables, this.api, this.username, this.collectionOwner, this.collectionId, this.filterNewOnly);
        this.sourceLiveData.postValue(source);
        return source;
    }
}
