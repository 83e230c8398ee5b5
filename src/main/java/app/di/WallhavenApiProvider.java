/*
 * Koin provider that builds a Retrofit implementation of WallpapersApi. It uses an OkHttp client
 * with a logging interceptor set to NONE, Gson JSON conversion, and an RxJava2 call adapter so API
 * methods can return Rx types. The base URL comes from the system property wallhaven.url, with a
 * built-in default. Each call builds a new client, Gson and Retrofit instance, so one shared API
 * object depends on the Single registration in ModuleDefinitions.
 */
package app.di;

import app.api.WallpapersApi;

import f.z.c.k;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Koin provider for [WallpapersApi][app.api.WallpapersApi]
 */
public final class WallhavenApiProvider extends Lambda implements Function2 {

    public final static WallhavenApiProvider INSTANCE = new WallhavenApiProvider();

    public WallhavenApiProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object obj) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) obj;
        k.e(scope, "$receiver");
        k.e(parameters, "it");
        // Logging level NONE keeps the API key and the response bodies out of the log.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        k.e(level, "<set-?>");
        loggingInterceptor.level(level);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        k.e(loggingInterceptor, "interceptor");
        // Added as an OkHttp application interceptor, so it sees each call once, before redirects
        // and retries.
        clientBuilder.interceptors().add(loggingInterceptor);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Gson gson = new Gson();
        GsonConverterFactory gsonConverter = GsonConverterFactory.create(gson);
        // Gson with default settings maps JSON keys to fields by @SerializedName or by field name.
        retrofitBuilder.addConverterFactory(gsonConverter);
        RxJava2CallAdapterFactory callAdapter = RxJava2CallAdapterFactory.create();
        // Without this adapter, Retrofit has no way to turn interface methods with RxJava2 return
        // types into requests.
        retrofitBuilder.addCallAdapterFactory(callAdapter);
        retrofitBuilder.client(clientBuilder.build());
        // Retrofit requires the base URL to end in a slash, so any override set in wallhaven.url
        // must keep it.
        retrofitBuilder.baseUrl(System.getProperty("wallhaven.url", "https://wallhaven.cc/"));
        // create returns a dynamic proxy implementing WallpapersApi; requests are made only when
        // its methods are called.
        Object api = retrofitBuilder.build().create(WallpapersApi.class);
        k.d(api, "retrofit.create(WallhavenApi::class.java)");
        return (WallpapersApi) api;
    }
}
