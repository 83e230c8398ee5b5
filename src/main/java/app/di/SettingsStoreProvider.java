/*
 * Koin provider that wraps the SharedPreferences instance resolved from the same scope in a new
 * WallpaperPrefs. It relies on the SharedPreferences definition supplied by PreferencesProvider.
 * ModuleDefinitions registers it as a single.
 */
package app.di;

import android.content.SharedPreferences;

import app.storage.WallpaperPrefs;

import f.z.c.k;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsStoreProvider extends Lambda implements Function2 {

    public final static SettingsStoreProvider INSTANCE = new SettingsStoreProvider();

    public SettingsStoreProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object obj) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) obj;
        k.e(scope, "$receiver");
        k.e(parameters, "it");
        // If SharedPreferences cannot be resolved, Koin throws here and no WallpaperPrefs is
        // created.
        Object instance = scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        SharedPreferences sharedPreferences = (SharedPreferences) instance;
        return new WallpaperPrefs(sharedPreferences);
    }
}
