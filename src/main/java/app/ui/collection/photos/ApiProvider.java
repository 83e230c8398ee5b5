/*
 * Lazily resolves a CollectionsApi through Koin. The view model wraps it in a synchronized lazy,
 * and each invoke looks the type up in the Koin container of the stored component.
 */
package app.ui.collection.photos;

import app.api.CollectionsApi;


import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ApiProvider extends Lambda implements Function0 {
    public final KoinComponent koinComponent;

    public ApiProvider(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = component;
    }

    @Override
    public final Object invoke() {
        // No qualifier and no parameters are passed, so Koin returns the plain CollectionsApi
        // definition.
        return this.koinComponent.getKoin().get(Reflection.getOrCreateKotlinClass(CollectionsApi.class), null, null);
    }
}
