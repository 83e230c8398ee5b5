/*
 * Declares a suspending call that fetches the collections for a username and API key as a
 * CollectionEntity.
 */
package app.data.collections;

public interface CollectionService {

    Object fetchCollection(
        String username,
        String apiKey,
        kotlin.coroutines.Continuation<? super CollectionEntity> continuation);
}
