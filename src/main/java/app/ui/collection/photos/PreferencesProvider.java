package app.ui.collection.photos;

import android.content.SharedPreferences;

import f.z.c.l_2;
import f.z.c.v_2;

public final class PreferencesProvider extends l_2 implements f.z.b.a {
    public final u.a.c.d.a koinComponent;

    /**
     * The qualifier and parameters are ignored, so resolution is unqualified.
     */
    public PreferencesProvider(u.a.c.d.a component, u.a.c.l.a qualifier, f.z.b.a parameters) {
        super(0);
        this.koinComponent = component;
    }

    @Override
    public final Object c() {
        // Resolves SharedPreferences from Koin on each call; caching is left to the lazy holder.
        return this.koinComponent.i().a.a().a(v_2.a(SharedPreferences.class), null, null);
    }
}
