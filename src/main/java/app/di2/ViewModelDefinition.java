/*
 * Definition lambda that builds a CollectionsViewModel from a GetCollectionsInteractor resolved in
 * the scope and a newly created ViewModelHolder.
 */
package app.di2;

import app.data.collections.GetCollectionsInteractor;
import app.collections.viewmodel.CollectionsViewModel;
import app.collections.viewmodel.ViewModelHolder;

import f.z.c.k;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ViewModelDefinition extends Lambda implements Function2 {
    public static final ViewModelDefinition instance = new ViewModelDefinition();

    public ViewModelDefinition() {
        super(2);
    }

    /**
     * Each call resolves a fresh interactor, since that bean is a Factory. It also creates a new
     * holder instead of resolving one, so the view model writes itself into that holder. The two
     * null live data arguments are replaced inside the constructor.
     */
    @Override
    public Object invoke(Object receiverArg, Object itArg) {
        Scope receiver = (Scope) receiverArg;
        DefinitionParameters it = (DefinitionParameters) itArg;
        k.e(receiver, "$receiver");
        k.e(it, "it");
        // 12: use default live data for both collections and errorRes
        return new CollectionsViewModel(
                (GetCollectionsInteractor) receiver.get(Reflection.getOrCreateKotlinClass
                        (GetCollectionsInteractor.class), null, null),
                new ViewModelHolder(), null, null, 12);
    }
}
