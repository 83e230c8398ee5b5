/*
 * Fetches a user's collections through the interactor and publishes either the list or an error
 * string resource. Both fields are cleared first on either outcome. On failure, the LoadState
 * carried as the error picks the message, which is set on errorHandler.target() rather than on
 * this view model.
 */
package app.collections.viewmodel

import app.data.Result
import app.data.collections.LoadState
import net.oblelia.simplewallpapers.R

/**
 * Loads collections
 */
internal suspend fun CollectionsViewModel.loadCollections(username: String, apiKey: String?) {
    when (val result = interactor.getCollections(username, apiKey)) {
        is Result.Success -> {
            collections.value = null
            errorRes.value = null
            collections.value = result.value
        }

        is Result.Failure -> {
            collections.value = null
            errorRes.value = null
            when (result.error) {
                LoadState.Idle.INSTANCE -> errorHandler.target().errorRes.value = R.string.no_collection_found
                LoadState.Loading.INSTANCE -> errorHandler.target().errorRes.value = R.string.name_is_required
                LoadState.Empty.INSTANCE -> errorHandler.target().errorRes.value = R.string.no_internet
            }
        }
    }
}
