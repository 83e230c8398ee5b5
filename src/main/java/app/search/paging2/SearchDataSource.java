/*
 * Loads wallpaper search results page by page, calling wallhavenApi.searchQuery with the stored
 * filters and a page number. e requests page 1 and c requests the page in params.a, and each
 * passes the following page number to its callback; d does nothing. Every request is added to the
 * shared compositeDisposable. Each response or failure is posted to pageLiveData and totalFound.
 * With hideSeen set, results pass through filterNewWallpapers before reaching the callback.
 */
package app.search.paging2;

import androidx.lifecycle.MutableLiveData;

import app.api.WallpapersApi;
import app.model.NetworkState;
import app.model.SearchResult;
import app.search.paging.RangeSuccessConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import m.u.z;

/** Page keyed source of wallpaper search results */
public final class SearchDataSource extends z<Integer, SearchResult.Data> {
    public final String query;
    public final String categories;
    public final String purity;
    public final String _sorting;
    public final String _order;
    public final String apiKey;
    public final String seed;
    public final String searchFilter;
    public final CompositeDisposable compositeDisposable;
    public final WallpapersApi wallhavenApi;
    public final boolean hideSeen;
    /**
     * Set to DONE_STATE on each response and to an error state carrying the message on failure.
     * postValue delivers it to observers on the main thread.
     */
    public MutableLiveData<NetworkState> pageLiveData;
    /**
     * Holds meta.total from the latest response, the server's count, posted even when hideSeen
     * shrinks the page.
     */
    public MutableLiveData<Integer> totalFound;

    // Loads the page after the given key
    @Override
    public void c(z.d<Integer> params, z.a<Integer, SearchResult.Data> callback) {
        // params.a is sent as the page. The key handed on with items is one more than the page
        // that produced them.
        compositeDisposable.add(wallhavenApi.searchQuery(query, categories, purity, _sorting, _order,
                apiKey, seed, searchFilter, params.a)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        SearchResult res = (SearchResult) value;
                        pageLiveData.postValue(NetworkState.DONE_STATE);
                        totalFound.postValue(res.meta.total);
                        // With hideSeen on, a page can come back shorter than the server page; one
                        // the filter empties is passed over for the next, since an empty page ends
                        // the list.
                        if (hideSeen) {
                            List<SearchResult.Data> found = filterNewWallpapers(res.data);
                            // For page 3 filtered to nothing, c runs again with page 4 and the
                            // same callback, so the list receives page 4's items with key 5. This
                            // repeats while the server keeps returning non-empty pages that are
                            // filtered empty, and each response posts again to both LiveData
                            // objects.
                            if (found.isEmpty() && !res.data.isEmpty()) SearchDataSource.this.c(new z.d<>(params.a + 1), callback);
                            else callback.a(found, params.a + 1);
                        } else {
                            callback.a(res.data, params.a + 1);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Throwable error = (Throwable) value;
                        // String.valueOf turns a null message into the text "null" instead of
                        // failing. callback is not called on failure.
                        pageLiveData.postValue(NetworkState.Companion.error(String.valueOf(error.getMessage())));
                    }
                }));
    }

    // Loads the first page
    @Override
    public void e(z.c<Integer> params, z.b_2<Integer, SearchResult.Data> callback) {
        // The request runs on the Schedulers.io() scheduler and results are delivered through
        // AndroidSchedulers.mainThread(). The disposable is added to compositeDisposable so clearing that container
        // cancels requests still in flight.
        compositeDisposable.add(wallhavenApi.searchQuery(query, categories, purity, _sorting, _order,
                apiKey, seed, searchFilter, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        SearchResult res = (SearchResult) value;
                        pageLiveData.postValue(NetworkState.DONE_STATE);
                        totalFound.postValue(res.meta.total);
                        if (hideSeen) {
                            List<SearchResult.Data> found = filterNewWallpapers(res.data);
                            // When page 1 filters to nothing, loading moves on to page 2 through
                            // c. RangeSuccessConsumer.firstPage wraps the first-load callback so c
                            // can call it.
                            if (found.isEmpty() && !res.data.isEmpty()) SearchDataSource.this.c(new z.d<>(2), RangeSuccessConsumer.firstPage(callback));
                            else callback.a(found, null, 2);
                        } else {
                            // The middle argument is null and 2 is the key for the following load.
                            callback.a(res.data, null, 2);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object value) {
                        Throwable error = (Throwable) value;
                        pageLiveData.postValue(NetworkState.Companion.error(String.valueOf(error.getMessage())));
                    }
                }));
    }

    /**
     * Both LiveData objects are created per source, so each new source from the factory starts
     * with no posted state.
     */
    public SearchDataSource(String query, String categories, String purity, String _sorting, String _order,
            String apiKey, String seed, String searchFilter, CompositeDisposable compositeDisposable,
            WallpapersApi wallhavenApi, boolean hideSeen) {
        this.query = query;
        this.categories = categories;
        this.purity = purity;
        this._sorting = _sorting;
        this._order = _order;
        this.apiKey = apiKey;
        this.seed = seed;
        this.searchFilter = searchFilter;
        this.compositeDisposable = compositeDisposable;
        this.wallhavenApi = wallhavenApi;
        this.hideSeen = hideSeen;
        pageLiveData = new MutableLiveData<>();
        totalFound = new MutableLiveData<>();
    }

    /**
     * d is empty and never calls its callback.
     */
    @Override
    public void d(z.d<Integer> params, z.a<Integer, SearchResult.Data> callback) {}

    // Keeps only wallpapers that are taller than wide
    private List<SearchResult.Data> filterNewWallpapers(List<SearchResult.Data> list) {
        List<SearchResult.Data> newList = new ArrayList<>();
        for (SearchResult.Data it : list) {
            // The comparison is strict, so a square image, such as 1080 by 1080, is dropped.
            if (it.dimensionY > it.dimensionX) {
                newList.add(it);
            }
        }
        return newList;
    }
}
