package app.di;

import app.search.paging.SearchViewModel;

import f.z.c.k;
import f.z.c.l_2;

import kotlin.jvm.functions.Function2;

public final class AppServiceProvider extends l_2 implements Function2 {

    public final static AppServiceProvider INSTANCE = new AppServiceProvider();

    public AppServiceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object obj) {
        u.a.c.n.a scope = (u.a.c.n.a) receiver;
        u.a.c.k.a parameters = (u.a.c.k.a) obj;
        k.e(scope, "$receiver");
        k.e(parameters, "it");
        // A fresh view model on every call, because its definition is registered as a factory.
        return new SearchViewModel();
    }
}
