/*
 * Loads wallpaper search results page by page, keyed by page number. When username is non-null,
 * every request goes to searchTopRange; otherwise it goes to search with the collection fields. e
 * always fetches page 1 and c fetches the page in params.a. Requests run on the io scheduler and
 * report on the main thread through the consumer classes, which post to networkState and may call
 * c again to skip pages the portrait filter empties.
 */
package app.search.paging;

import androidx.lifecycle.MutableLiveData;

import f.z.c.k;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.api.WallpapersApi;
import app.model.NetworkState;
import app.model.SearchResult;

import m.u.z;

public final class WallpaperDataSource extends z<Integer, SearchResult.Data> {
    
    public final String categories;
    
    public final String purity;

    public final String sorting;

    public final String order;

    /**
     * May be null; passed unchanged to both endpoints.
     */
    public final String query;
    
    public MutableLiveData<NetworkState> networkState;

    public final CompositeDisposable disposables;

    public final WallpapersApi api;

    /**
     * Non-null selects searchTopRange, where it is sent in place of collectionOwner and
     * collectionId.
     */
    public final String username;

    public final String collectionOwner;

    public final String collectionId;

    /**
     * When true, each delivered page keeps only portrait items through filterNewItems.
     */
    public final boolean filterNewOnly;

    public WallpaperDataSource(String categories, String purity, String sorting, String order, String query, CompositeDisposable compositeDisposable, WallpapersApi wallhavenApi, String username, String collectionOwner, String collectionId, boolean filterNewOnly) {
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
        this.networkState = new MutableLiveData<>();
    }

    @Override
    public void d(z.d<Integer> params, z.a<Integer, SearchResult.Data> callback) {
        k.e(params, "params");
        k.e(callback, "callback");
    }

    @Override
    public void c(z.d<Integer> params, z.a<Integer, SearchResult.Data> callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        if (this.username != null) {
            // The observer is added to disposables after subscribing; if they were already
            // disposed, add disposes it immediately and the result is dropped.
            Single request = new SingleObserveOn<>(this.api.searchTopRange(this.categories, this.purity, this.sorting, this.order, this.username, this.query, ((Number) params.a).intValue()).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread());
            // Kind 0 marks the top-range branch; params and callback are kept so a filtered-out
            // page can be skipped with the same callback.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new InitialSuccessConsumer(0, this, callback, params), new InitialErrorConsumer(0, this));
            request.subscribe(observer);
            this.disposables.add(observer);
        } else {
            Single request = new SingleObserveOn<>(this.api.search(this.categories, this.purity, this.sorting, this.order, this.query, this.collectionOwner, this.collectionId, ((Number) params.a).intValue()).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread());
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new InitialSuccessConsumer(1, this, callback, params), new InitialErrorConsumer(1, this));
            request.subscribe(observer);
            this.disposables.add(observer);
        }
    }

    @Override
    public void e(z.c<Integer> params, z.b_2<Integer, SearchResult.Data> callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        if (this.username != null) {
            // params is only null-checked: the first load is always page 1, which is why
            // RangeSuccessConsumer sets the next key to 2.
            Single request = new SingleObserveOn<>(this.api.searchTopRange(this.categories, this.purity, this.sorting, this.order, this.username, this.query, 1).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread());
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new RangeSuccessConsumer(0, this, callback), new RangeErrorConsumer(0, this));
            request.subscribe(observer);
            this.disposables.add(observer);
        } else {
            Single request = new SingleObserveOn<>(this.api.search(this.categories, this.purity, this.sorting, this.order, this.query, this.collectionOwner, this.collectionId, 1).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread());
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new RangeSuccessConsumer(1, this, callback), new RangeErrorConsumer(1, this));
            request.subscribe(observer);
            this.disposables.add(observer);
        }
    }

    // Keeps only the items that are taller than they are wide.
    public static final List filterNewItems(WallpaperDataSource source, List data) {
        Objects.requireNonNull(source);
        List result = new ArrayList<>();
        Iterator iterator = ((List<SearchResult.Data>) data).iterator();

        while(iterator.hasNext()) {
            SearchResult.Data item = (SearchResult.Data) iterator.next();
            if (item.dimensionY > item.dimensionX) {
                result.add(item);
            }
        }

        return result;
    }
}
