/*
 * CollectionService implementation that forwards every collection fetch to the injected
 * CollectionsApi.
 */
package app.collections.viewmodel;

import app.api.CollectionsApi;
import app.data.collections.CollectionEntity;
import app.data.collections.CollectionService;

import f.z.c.k;

public final class WallhavenCollectionRepository implements CollectionService {
    public final CollectionsApi api;

    public WallhavenCollectionRepository(CollectionsApi wallhavenApi) {
        k.e(wallhavenApi, "wallhavenApi");
        api = wallhavenApi;
    }

    @Override
    public Object fetchCollection(String username, String apikey,
                                  kotlin.coroutines.Continuation<? super CollectionEntity> continuation) {
        // Returns whatever getCollections returns and hands it the same continuation, so
        // suspension and resumption pass straight through without any mapping.
        return api.getCollections(username, apikey, continuation);
    }
}
