/*
 * Koin factory lambda that returns a new SearchViewModel on every call. ModuleDefinitions
 * registers it as a Factory definition and flags it as a view model.
 */
package app.di;

import app.search.paging.SearchViewModel;

import f.z.c.k;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AppServiceProvider extends Lambda implements Function2 {

    public final static AppServiceProvider INSTANCE = new AppServiceProvider();

    public AppServiceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object obj) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) obj;
        // Neither the scope nor the parameters are used beyond these calls.
        k.e(scope, "$receiver");
        k.e(parameters, "it");
        return new SearchViewModel();
    }
}
