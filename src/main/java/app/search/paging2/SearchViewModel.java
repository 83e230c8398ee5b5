/*
 * Builds the Retrofit client for the wallpaper API once per ViewModel, with a Gson converter and
 * an RxJava2 call adapter. It owns the CompositeDisposable that data sources add their requests
 * to. onCleared disposes that container, cancelling requests still running when the ViewModel is
 * cleared.
 */
package app.search.paging2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import app.api.WallpapersApi;
import app.model.SearchResult;

import m.u.c0;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SearchViewModel extends ViewModel {
    public SearchDataSourceFactory dataSourceFactory;
    public LiveData<c0<SearchResult.Data>> pagedWallpapers;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final WallpapersApi wallhavenApi;
    public final int pageSize;

    public SearchViewModel() {
        // HTTP client whose logging level NONE keeps the API key and the response bodies out of the log
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.interceptors().add(logging);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        retrofitBuilder.client(httpClient.build());
        // The wallhaven.url system property overrides the public site as base URL. Retrofit
        // requires the base URL to end in '/'.
        retrofitBuilder.baseUrl(System.getProperty("wallhaven.url", "https://wallhaven.cc/"));

        wallhavenApi = (WallpapersApi) retrofitBuilder.build().create(WallpapersApi.class);
        pageSize = 24;
    }

    @Override
    protected void onCleared() {
        // After dispose, any disposable added later is disposed at once, so requests started after
        // clearing are cancelled immediately.
        compositeDisposable.dispose();
    }
}
