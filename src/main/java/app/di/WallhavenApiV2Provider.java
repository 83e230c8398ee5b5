/*
 * Koin provider that builds a Retrofit implementation of CollectionsApi. It uses Gson conversion
 * and the same wallhaven.url base-URL property as WallhavenApiProvider, but adds no Rx call
 * adapter. Along the way it builds several OkHttp default objects: deques, a connection pool, an
 * interceptor list holding the logging interceptor, an event listener, an authenticator, a socket
 * factory, connection specs, protocols and a certificate pinner. The Retrofit builder receives no
 * client, so Retrofit creates its own default OkHttpClient for these requests.
 */
package app.di;

import app.api.CollectionsApi;

import f.z.c.k;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Koin provider for [CollectionsApi][app.api.CollectionsApi].
 */
public final class WallhavenApiV2Provider extends Lambda implements Function2 {

    public final static WallhavenApiV2Provider INSTANCE = new WallhavenApiV2Provider();

    public WallhavenApiV2Provider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object obj) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) obj;
        k.e(scope, "$receiver");
        k.e(parameters, "it");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Logging level NONE keeps the API key and the response bodies out of the log.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        k.e(level, "<set-?>");
        loggingInterceptor.level(level);
        // The interceptor list set up below is not passed on to the Retrofit builder
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        k.e(timeUnit, "timeUnit");
        // The pool arguments allow up to 5 idle connections, each kept alive for 5 minutes.
        k.e(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit), "delegate");
        ArrayList interceptors = new ArrayList<>();
        new ArrayList<>();
        k.e(EventListener.NONE, "$this$asFactory");
        Authenticator authenticator = Authenticator.NONE;
        k.d(SocketFactory.getDefault(), "SocketFactory.getDefault()");
        OkHttpClient.Companion companion = OkHttpClient.Companion;
        // OkHttp's default connection specs and protocols, read through internal accessors on the
        // client's companion.
        List<ConnectionSpec> connectionSpecs = companion.getDEFAULT_CONNECTION_SPECS$okhttp();
        List<Protocol> protocols = companion.getDEFAULT_PROTOCOLS$okhttp();
        CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
        k.e(loggingInterceptor, "interceptor");
        interceptors.add(loggingInterceptor);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Gson gson = new Gson();
        GsonConverterFactory gsonConverter = GsonConverterFactory.create(gson);
        // Only a Gson converter is added, so CollectionsApi methods cannot return RxJava2 types
        // the way WallpapersApi methods can.
        retrofitBuilder.addConverterFactory(gsonConverter);
        // This is the same property WallhavenApiProvider reads, so one setting points both APIs at
        // the same host, and it must end in a slash.
        retrofitBuilder.baseUrl(System.getProperty("wallhaven.url", "https://wallhaven.cc/"));
        Object api = retrofitBuilder.build().create(CollectionsApi.class);
        k.d(api, "retrofit.create(WallhavenApi2::class.java)");
        return (CollectionsApi) api;
    }
}
