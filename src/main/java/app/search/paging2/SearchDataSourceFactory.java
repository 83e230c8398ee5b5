/*
 * Holds one set of search parameters. Each call to a() builds a new SearchDataSource with them and
 * posts it to sourceLiveData, so observers can reach the current source's pageLiveData and
 * totalFound. All sources it creates share the same compositeDisposable and wallhavenApi.
 */
package app.search.paging2;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import app.api.WallpapersApi;
import app.model.SearchResult;

import m.u.g;

public final class SearchDataSourceFactory extends g.b_2<Integer, SearchResult.Data> {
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
     * postValue delivers on the main thread later, so right after a() returns, an observer may
     * still see the previous source.
     */
    public final MutableLiveData<SearchDataSource> sourceLiveData;

    public SearchDataSourceFactory(String query, String categories, String purity, String _sorting, String _order,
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
        sourceLiveData = new MutableLiveData<>();
    }

    // Creates a new data source and publishes it
    @Override
    public g<Integer, SearchResult.Data> a() {
        SearchDataSource source = new SearchDataSource(
                query, categories, purity, _sorting, _order,
                apiKey, seed, searchFilter, compositeDisposable, wallhavenApi, hideSeen);
        sourceLiveData.postValue(source);
        return source;
    }
}
