package app.di;

import app.api.WallpapersApi;

import f.z.b.p_2;
import f.z.c.k;
import f.z.c.l_2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import o.g.e.i;

import s.d0;

import v.b0;
import v.g0.a.g;

/**
 * Koin provider for [WallpapersApi][app.api.WallpapersApi]
 */
public final class WallhavenApiProvider extends l_2 implements p_2 {

    /**
     * Shared stateless instance; the module definitions pass this object, so no new provider is
     * built per resolution.
     */
    public final static WallhavenApiProvider INSTANCE = new WallhavenApiProvider();

    public WallhavenApiProvider() {
        super(2);
    }

    @Override
    public Object i(Object receiver, Object obj) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) obj;
        k.e(scope, "$receiver");
        k.e(parameters, "it");
        // Logging level NONE keeps the API key and the response bodies out of the log.
        s.p0.a loggingInterceptor = new s.p0.a(null, 1);
        s.p0.a.a_2 level = s.p0.a.a_2.NONE;
        k.e(level, "<set-?>");
        loggingInterceptor.b_5 = level;
        d0.a clientBuilder = new d0.a();
        k.e(loggingInterceptor, "interceptor");
        clientBuilder.c_3.add(loggingInterceptor);
        b0.b_2 retrofitBuilder = new b0.b_2();
        i gson = new i();
        v.h0.a.a gsonConverter = new v.h0.a.a(gson);
        retrofitBuilder.d.add(gsonConverter);
        // Registers a call adapter so interface methods may return adapted call types instead of
        // plain calls.
        g callAdapter = new g(null, false);
        retrofitBuilder.e.add(callAdapter);
        retrofitBuilder.b = new d0(clientBuilder);
        // Every relative path in the interface resolves against this base URL; the trailing slash
        // is needed for that.
        retrofitBuilder.a(System.getProperty("wallhaven.url", "https://wallhaven.cc/"));
        Object api = retrofitBuilder.b().b(WallpapersApi.class);
        k.d(api, "retrofit.create(WallhavenApi::class.java)");
        return (WallpapersApi) api;
    }
}
