/*
 * Definition lambda that ignores the scope and parameters and returns a new CollectionViewModel on
 * every call, without resolving any dependencies.
 */
package app.di2;

import app.ui.collection.photos.CollectionViewModel;

import f.z.c.k;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ErrorMapperDefinition extends Lambda implements Function2 {
    public static final ErrorMapperDefinition instance =
            new ErrorMapperDefinition();

    public ErrorMapperDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object itArg) {
        Scope receiver = (Scope) receiverArg;
        DefinitionParameters it = (DefinitionParameters) itArg;
        k.e(receiver, "$receiver");
        k.e(it, "it");
        // Because the bean is a Factory, each request gets its own instance.
        return new CollectionViewModel();
    }
}
