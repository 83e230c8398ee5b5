/*
 * Fills a Koin module, passed in as the receiver, with the app's definitions. There are four
 * singles: the wallpaper API, the collections API, SharedPreferences and WallpaperPrefs, each
 * built by its own provider lambda. There is also one factory for SearchViewModel, which is
 * flagged as a view model after it is added. WallpaperPrefs looks up SharedPreferences from the
 * scope when its provider runs, so both definitions must stay in the module together.
 */
package app.di;

import android.content.SharedPreferences;

import app.api.CollectionsApi;
import app.api.WallpapersApi;
import app.contract.BookmarksPresenter;
import app.search.paging.SearchViewModel;
import app.storage.WallpaperPrefs;

import f.z.c.k;

import org.koin.core.definition.Kind;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ModuleDefinitions extends Lambda implements Function1 {

    public final static ModuleDefinitions INSTANCE = new ModuleDefinitions();

    public ModuleDefinitions() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        u.a.c.j.a module = (u.a.c.j.a) receiver;
        k.e(module, "$receiver");

        // Kind.Single makes Koin build the WallpapersApi once and then reuse that instance.
        BookmarksPresenter.ModuleDsl.addDefinition(module.d, new u.a.c.f.a<>(
            module.a,
            Reflection.getOrCreateKotlinClass(WallpapersApi.class),
            null,
            WallhavenApiProvider.INSTANCE,
            Kind.Single,
            EmptyList.INSTANCE,
            module.a(false, false),
            null, 128));

        // CollectionsApi gets its own separately built Retrofit instance from
        // WallhavenApiV2Provider, also as a single.
        BookmarksPresenter.ModuleDsl.addDefinition(module.d, new u.a.c.f.a<>(
            module.a,
            Reflection.getOrCreateKotlinClass(CollectionsApi.class),
            null,
            WallhavenApiV2Provider.INSTANCE,
            Kind.Single,
            EmptyList.INSTANCE,
            module.a(false, false),
            null, 128));

        // This definition needs an Android Context already registered in Koin; PreferencesProvider
        // fails without one.
        BookmarksPresenter.ModuleDsl.addDefinition(module.d, new u.a.c.f.a<>(
            module.a,
            Reflection.getOrCreateKotlinClass(SharedPreferences.class),
            null,
            PreferencesProvider.INSTANCE,
            Kind.Single,
            EmptyList.INSTANCE,
            module.a(false, false),
            null, 128));

        BookmarksPresenter.ModuleDsl.addDefinition(module.d, new u.a.c.f.a<>(
            module.a,
            Reflection.getOrCreateKotlinClass(WallpaperPrefs.class),
            null,
            SettingsStoreProvider.INSTANCE,
            Kind.Single,
            EmptyList.INSTANCE,
            module.a(false, false),
            null, 128));

        // Kind.Factory makes every request for a SearchViewModel produce a fresh instance rather
        // than a shared one.
        u.a.c.f.a viewModelDefinition = new u.a.c.f.a<>(
            module.a,
            Reflection.getOrCreateKotlinClass(SearchViewModel.class),
            null,
            AppServiceProvider.INSTANCE,
            Kind.Factory,
            EmptyList.INSTANCE,
            module.a(false, false),
            null, 128);
        BookmarksPresenter.ModuleDsl.addDefinition(module.d, viewModelDefinition);
        // The view-model flag is set on the same definition object that was just added, which is
        // why it is held in a variable.
        BookmarksPresenter.ModuleDsl.setIsViewModel(viewModelDefinition);

        // Returns Unit because the lambda works only by adding to the module.
        return Unit.INSTANCE;
    }
}
