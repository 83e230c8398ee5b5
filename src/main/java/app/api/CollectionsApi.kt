/*
 * Declares Retrofit suspend endpoints that fetch a user's collections and one page of wallpapers
 * from a single collection.
 */
package app.api

import app.data.collections.CollectionEntity
import app.model.SearchResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CollectionsApi {

    /**
     * When apiKey is null, Retrofit leaves the apikey query parameter out of the URL.
     */
    @GET("/api/v1/collections/{username}")
    suspend fun getCollections(@Path("username") username: String, @Query("apikey") apiKey: String?): CollectionEntity

    @GET("/api/v1/collections/{username}/{id}")
    suspend fun getCollection(@Path("username") username: String, @Path("id") id: String,
                              @Query("apikey") apiKey: String?, @Query("page") page: Int): SearchResult

}
