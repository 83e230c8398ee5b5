/*
 * Page-keyed paging source for the photos of one user's collection, starting at page 1 and moving
 * only forward. Each load runs as a coroutine in the supplied scope and hands its results to the
 * paging callback. Load status is posted to networkState.
 */
package app.paging.collections

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.api.CollectionsApi
import app.model.NetworkState
import app.model.SearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("EXPERIMENTAL_API_USAGE")
class CollectionPhotosDataSource constructor(
        private val userName: String,
        private val id: String,
        private val filter: String?,
        private val scope: CoroutineScope,
        private val wallhavenApi2: CollectionsApi
) : PageKeyedDataSource<Int, SearchResult.Data>() {

    /**
     * Updated with postValue, which may be called from any thread, so it works whichever
     * dispatcher the scope uses.
     */
    var networkState = MutableLiveData<NetworkState>()

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, SearchResult.Data>) {
        scope.launch {
            try {
                val result = wallhavenApi2.getCollection(userName, id, filter, page = params.key)
                // The next key is always the current page plus one, so a load of page 2 points the
                // following request to page 3.
                callback.onResult(result.data, params.key.plus(1))
                networkState.postValue(NetworkState.DONE_STATE)
            } catch (e: Throwable) {
                // A failure is reported only through networkState, using the exception's localized
                // message.
                networkState.postValue(NetworkState.error(e.localizedMessage))
            }
        }
    }

    /**
     * Left empty, so earlier pages are never requested.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, SearchResult.Data>) {}

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, SearchResult.Data>) {
        scope.launch {
            try {
                val result = wallhavenApi2.getCollection(userName, id, filter, page = 1)
                // The first page has no previous key, and it sets the next key to 2, the page
                // loadAfter continues from.
                callback.onResult(result.data, null, 2)
                networkState.postValue(NetworkState.DONE_STATE)
            } catch (e: Throwable) {
                networkState.postValue(NetworkState.error(e.localizedMessage))
            }
        }
    }
}
