/*
 * Holds the search screen's paged wallpaper list and the network client that feeds it. The
 * constructor builds a Retrofit WallpapersApi with a Gson converter and an RxJava2 call adapter.
 * init must run before pagedList is read, since pagedList and dataSourceFactory stay null until
 * then. Every data source the factory creates shares this model's CompositeDisposable, so
 * onCleared cancels all of their outstanding requests at once.
 */
package app.search.paging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import f.z.c.k;

import m.u.c0;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.reactivex.disposables.CompositeDisposable;

import app.api.WallpapersApi;
import app.model.SearchResult;

public final class SearchViewModel extends ViewModel {
    
    public final CompositeDisposable disposables;

    public final WallpapersApi api;

    public final int pageSize = 24;
    
    public LiveData<c0<SearchResult.Data>> pagedList;
    
    public WallpaperDataSourceFactory dataSourceFactory;

    public SearchViewModel() {
        this.disposables = new CompositeDisposable();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Logging level NONE keeps the API key and the response bodies out of the log.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        k.e(level, "<set-?>");
        loggingInterceptor.level(level);
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        k.e(loggingInterceptor, "interceptor");
        httpBuilder.interceptors().add(loggingInterceptor);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        retrofitBuilder.client(httpBuilder.build());
        // The host comes from the wallhaven.url system property, else a built-in default; Retrofit
        // rejects a base URL whose path does not end in a slash, so a bad property value makes
        // construction throw.
        retrofitBuilder.baseUrl(System.getProperty("wallhaven.url", "https://wallhaven.cc/"));
        Object service = retrofitBuilder.build().create(WallpapersApi.class);
        k.d(service, "retrofit.create(WallhavenApi::class.java)");
        this.api = (WallpapersApi)service;
    }

    /**
     * Builds the home list's paged source. The data source carries apiKey in its query field,
     * topRange in username, atleast in collectionOwner and ratios in collectionId.
     */
    public final void init(String categories, String purity, String sorting, String order, String apiKey,
                           String topRange, String atleast, String ratios, boolean onlyVertical) {
        // Each call replaces the factory and pagedList, while observers of the previous pagedList
        // keep the old one.
        this.dataSourceFactory = new WallpaperDataSourceFactory(categories, purity, sorting, order, apiKey,
                this.disposables, this.api, topRange, atleast, ratios, onlyVertical);
        // Page size is 24 with placeholders off, so the list grows only by loaded items and has no
        // null slots.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(this.pageSize)
                .setEnablePlaceholders(false)
                .build();
        // Each PagedList the builder emits is passed to c0's constructor before observers receive
        // it.
        this.pagedList = Transformations.map(new LivePagedListBuilder<>(this.dataSourceFactory, config).build(), c0::new);
    }

    @Override
    protected void onCleared() {
        // After dispose, any observer a data source adds is disposed at once, so loads started
        // later never deliver.
        this.disposables.dispose();
    }
}
