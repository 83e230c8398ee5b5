/*
 * Declares Retrofit endpoints that return RxJava Singles: one fetches a wallpaper by id, and three
 * variants call the same search endpoint with different parameter sets.
 */
package app.api

import app.model.SearchResult
import app.model.Wallpaper
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WallpapersApi {

    @GET("/api/v1/w/{id}")
    fun getWallpaper(@Path("id") id: String, @Query("apikey") apikey: String?): Single<Wallpaper>

    /**
     * Retrofit drops atleast and ratios from the URL when they are null, so callers pass null to
     * leave those filters off.
     */
    @GET("/api/v1/search")
    fun search(@Query("categories") categories: String, @Query("purity") purity: String,
               @Query("sorting") sorting: String, @Query("order") order: String,
               @Query("apikey") apiKey: String, @Query("atleast") atLeast: String?,
               @Query("ratios") ratios: String?, @Query("page") page: Int): Single<SearchResult>

    @GET("/api/v1/search")
    fun searchQuery(@Query("q") query: String, @Query("categories") categories: String, @Query("purity") purity: String,
                    @Query("sorting") sorting: String, @Query("order") order: String, @Query("apikey") apiKey: String,
                    @Query("atleast") atLeast: String?, @Query("ratios") ratios: String?, @Query("page") page: Int): Single<SearchResult>

    /**
     * Unlike the other two searches, this one sends topRange and has no atleast or ratios
     * parameters; apiKey is non-null in all three.
     */
    @GET("/api/v1/search")
    fun searchTopRange(@Query("categories") categories: String, @Query("purity") purity: String, @Query("sorting") sorting: String,
                       @Query("order") order: String, @Query("topRange") topRange: String, @Query("apikey") apiKey: String,
                       @Query("page") page: Int): Single<SearchResult>

}
