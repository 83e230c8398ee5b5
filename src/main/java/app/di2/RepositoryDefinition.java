/*
 * Definition lambda that builds a WallhavenCollectionRepository around the CollectionsApi resolved
 * from the scope.
 */
package app.di2;

import app.api.CollectionsApi;
import app.collections.viewmodel.WallhavenCollectionRepository;

import f.z.c.k;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition instance =
            new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object itArg) {
        Scope receiver = (Scope) receiverArg;
        DefinitionParameters it = (DefinitionParameters) itArg;
        k.e(receiver, "$receiver");
        k.e(it, "it");
        // Because the bean is registered as Single, this runs once per container, so one
        // CollectionsApi instance backs the repository for its whole lifetime. The api is resolved
        // when the repository is first requested, not when the module is declared.
        return new WallhavenCollectionRepository(
                (CollectionsApi) receiver.get(Reflection.getOrCreateKotlinClass(CollectionsApi.class),
                        null, null));
    }
}
