/*
 * Lazily resolves the app's SharedPreferences through Koin, the same way the collections API is
 * resolved. invoke asks the stored component's container for SharedPreferences with no qualifier
 * or parameters, and the view model caches the result in a synchronized lazy.
 */
package app.ui.collection.photos;

import android.content.SharedPreferences;


import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PreferencesProvider extends Lambda implements Function0 {
    public final KoinComponent koinComponent;

    public PreferencesProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = component;
    }

    @Override
    public final Object invoke() {
        return this.koinComponent.getKoin().get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    }
}
