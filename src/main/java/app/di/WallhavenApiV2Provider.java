package app.di;

import app.api.CollectionsApi;

import f.z.b.p_2;
import f.z.c.k;
import f.z.c.l_2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import o.g.e.i;

import s.d0;
import s.e0;
import s.h;
import s.n_2;
import s.o0.g.j;
import s.u_2;

import v.b0;

/**
 * Koin provider for [CollectionsApi][app.api.CollectionsApi].
 */
public final class WallhavenApiV2Provider extends l_2 implements p_2 {

    public final static WallhavenApiV2Provider INSTANCE = new WallhavenApiV2Provider();

    public WallhavenApiV2Provider() {
        super(2);
    }

    @Override
    public Object i(Object receiver, Object obj) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) obj;
        k.e(scope, "$receiver");
        k.e(parameters, "it");
        s.p0.a loggingInterceptor = new s.p0.a(null, 1);
        // Logging level NONE keeps the API key and the response bodies out of the log.
        s.p0.a.a_2 level = s.p0.a.a_2.NONE;
        k.e(level, "<set-?>");
        loggingInterceptor.b_5 = level;
        // The interceptor list set up below is not passed on to the Retrofit builder
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        k.e(timeUnit, "timeUnit");
        k.e(new j(s.o0.f.d.a_4, 5, 5L, timeUnit), "delegate");
        ArrayList interceptors = new ArrayList<>();
        new ArrayList<>();
        k.e(u_2.a, "$this$asFactory");
        s.c authenticator = s.c.a_4;
        k.d(SocketFactory.getDefault(), "SocketFactory.getDefault()");
        d0.b_2 companion = d0.p;
        List<n_2> connectionSpecs = d0.o_3;
        List<e0> protocols = d0.n;
        h certificatePinner = h.a_4;
        k.e(loggingInterceptor, "interceptor");
        // The logging interceptor goes into a local list only, so requests made through this API
        // are not logged.
        interceptors.add(loggingInterceptor);
        // No client is set on this builder, so Retrofit builds its own default client, without
        // logging.
        b0.b_2 retrofitBuilder = new b0.b_2();
        i gson = new i();
        v.h0.a.a gsonConverter = new v.h0.a.a(gson);
        retrofitBuilder.d.add(gsonConverter);
        // Same base URL as the first API; unlike it, no call adapter is added here.
        retrofitBuilder.a(System.getProperty("wallhaven.url", "https://wallhaven.cc/"));
        Object api = retrofitBuilder.b().b(CollectionsApi.class);
        k.d(api, "retrofit.create(WallhavenApi2::class.java)");
        return (CollectionsApi) api;
    }
}
