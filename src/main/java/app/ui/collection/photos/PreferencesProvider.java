package app.ui.collection.photos;

import android.content.SharedPreferences;

import f.z.c.l_2;
import f.z.c.v_2;

import kotlin.jvm.functions.Function0;

public final class PreferencesProvider extends l_2 implements Function0 {
    public final u.a.c.d.a koinComponent;

    /**
     * The qualifier and parameters are ignored, so resolution is unqualified.
     */
    public PreferencesProvider(u.a.c.d.a component, u.a.c.l.a qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = component;
    }

    @Override
    public final Object invoke() {
        // Resolves SharedPreferences from Koin on each call; caching is left to the lazy holder.
        return this.koinComponent.i().a.a().a(v_2.a(SharedPreferences.class), null, null);
    }
}
