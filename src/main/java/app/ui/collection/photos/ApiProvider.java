package app.ui.collection.photos;

import app.api.CollectionsApi;

import f.z.c.l_2;
import f.z.c.v_2;

public final class ApiProvider extends l_2 implements f.z.b.a {
    public final u.a.c.d.a koinComponent;

    /**
     * The qualifier and parameters are ignored; the lookup always uses none.
     */
    public ApiProvider(u.a.c.d.a component, u.a.c.l.a qualifier, f.z.b.a parameters) {
        super(0);
        this.koinComponent = component;
    }

    @Override
    public final Object c() {
        // Resolves CollectionsApi from the Koin root scope on each call.
        return this.koinComponent.i().a.a().a(v_2.a(CollectionsApi.class), null, null);
    }
}
