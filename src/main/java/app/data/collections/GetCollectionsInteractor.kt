/*
 * Fetches a user's collection through the repository and wraps the outcome in a Result, turning
 * errors the mapper recognises into failures.
 */
package app.data.collections

import app.data.Result
import app.util.errors.ErrorMapper

class GetCollectionsInteractor(
        private val repository: CollectionService,
        private val errorHandler: ErrorMapper<LoadState>
) {

    suspend fun getCollections(userName: String?, apiKey: String?): Result<CollectionEntity, LoadState> {
        // A null or empty user name returns a failure at once, without calling the repository.
        if (userName.isNullOrEmpty()) return Result.Failure(LoadState.Loading.INSTANCE)
        return try {
            val collection = repository.fetchCollection(userName, apiKey)
            Result.Success(collection)
        } catch (error: Throwable) {
            // A null from the mapper marks an unrecognised error, which is rethrown to the caller.
            errorHandler.mapError(error)?.let { return Result.Failure(it) }
                    ?: throw error
        }
    }
}
