package app.paging.collections;

import androidx.lifecycle.MutableLiveData;

import app.api.CollectionsApi;
import app.model.SearchResult;

import m.u.g;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a fresh collection photos source on every call to create() and publishes it in sourceLiveData,
 * so observers always see the source currently in use.
 */
public final class UserWallpaperFactory extends androidx.paging.DataSource.Factory<Integer, SearchResult.Data> {
    public final String userName;
    public final String id;
    public final String filter;
    public final CoroutineScope scope;
    public final CollectionsApi api;
    public final MutableLiveData<CollectionPhotosDataSource> sourceLiveData;

    public UserWallpaperFactory(String userName, String id, String filter, CoroutineScope scope, CollectionsApi wallhavenApi2) {
        this.userName = userName;
        this.id = id;
        this.filter = filter;
        this.scope = scope;
        this.api = wallhavenApi2;
        sourceLiveData = new MutableLiveData<>();
    }

    @Override
    public androidx.paging.DataSource<Integer, SearchResult.Data> create() {
        CollectionPhotosDataSource source = new CollectionPhotosDataSource(userName, id, filter, scope, api);
        // Publish before returning so anything observing sourceLiveData gets the new source as
        // soon as it exists.
        sourceLiveData.postValue(source);
        return source;
    }
}
