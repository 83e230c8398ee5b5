package app.ui.search;

import app.storage.WallpaperPrefs;

import f.z.c.l_2;
import f.z.c.v_2;

/**
 * Lazy initializer that resolves the WallpaperPrefs instance from the component's dependency
 * container.
 */
public final class PrefsFactory extends l_2 implements f.z.b.a {
    public final u.a.c.d.a $this_inject;

    public PrefsFactory(u.a.c.d.a component, u.a.c.l.a qualifier, f.z.b.a parameters) {
        // Arity 0 marks a no-argument function. The qualifier and parameters are ignored.
        super(0);
        this.$this_inject = component;
    }

    @Override
    public final Object c() {
        return this.$this_inject.i().a.a().a(v_2.a(WallpaperPrefs.class), null, null);
    }
}
