/*
 * Supplier for a lazy delegate: each invoke asks the given component's Koin container for
 * WallpaperPrefs, passing no qualifier and no parameters.
 */
package app.ui.search;

import app.storage.WallpaperPrefs;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class PrefsFactory extends Lambda implements Function0 {
    public final KoinComponent $this_inject;

    public PrefsFactory(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        // Arity 0 marks a function that takes no arguments.
        super(0);
        this.$this_inject = component;
    }

    @Override
    public final Object invoke() {
        return this.$this_inject.getKoin().get(Reflection.getOrCreateKotlinClass(WallpaperPrefs.class), null, null);
    }
}
