package app.ui.collection.photos;

import android.content.SharedPreferences;

import f.z.c.l_2;
import f.z.c.v_2;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class PreferencesProvider extends l_2 implements f.z.b.a {
    public final KoinComponent koinComponent;

    /**
     * The qualifier and parameters are ignored, so resolution is unqualified.
     */
    public PreferencesProvider(KoinComponent component, Qualifier qualifier, f.z.b.a parameters) {
        super(0);
        this.koinComponent = component;
    }

    @Override
    public final Object c() {
        // Resolves SharedPreferences from Koin on each call; caching is left to the lazy holder.
        return this.koinComponent.getKoin().get(v_2.a(SharedPreferences.class), null, null);
    }
}
