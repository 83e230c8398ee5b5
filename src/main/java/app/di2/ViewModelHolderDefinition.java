/*
 * Definition lambda that returns a new, empty ViewModelHolder on each call.
 */
package app.di2;

import app.collections.viewmodel.ViewModelHolder;

import f.z.c.k;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ViewModelHolderDefinition extends Lambda implements Function2 {
    public static final ViewModelHolderDefinition instance =
            new ViewModelHolderDefinition();

    public ViewModelHolderDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object itArg) {
        Scope receiver = (Scope) receiverArg;
        DefinitionParameters it = (DefinitionParameters) itArg;
        k.e(receiver, "$receiver");
        k.e(it, "it");
        // The holder's viewModel stays unset until a CollectionsViewModel is constructed with it,
        // so calling getViewModel or target before then ends in a throw.
        return new ViewModelHolder();
    }
}
