/*
 * Definition lambda that builds a GetCollectionsInteractor from the CollectionService resolved in
 * the scope and a new NetworkErrorMapper.
 */
package app.di2;

import app.data.collections.CollectionService;
import app.data.collections.GetCollectionsInteractor;
import app.collections.viewmodel.NetworkErrorMapper;

import f.z.c.k;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class InteractorDefinition extends Lambda implements Function2 {
    public static final InteractorDefinition instance =
            new InteractorDefinition();

    public InteractorDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object itArg) {
        Scope receiver = (Scope) receiverArg;
        DefinitionParameters it = (DefinitionParameters) itArg;
        k.e(receiver, "$receiver");
        k.e(it, "it");
        // The service lookup returns the Single repository bean, so interactors share it, while
        // each gets its own stateless mapper. A failed lookup makes this call fail before the
        // interactor is constructed.
        return new GetCollectionsInteractor(
                (CollectionService) receiver.get(Reflection.getOrCreateKotlinClass(CollectionService
                        .class), null, null), new NetworkErrorMapper());
    }
}
