// Adapter: org.koin.core.scope.Scope (Koin 2.2, final) under its shortened name; a is get(clazz, qualifier, parameters).
package u.a.c.n;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class a {
    public final Scope real;

    public a(Scope real) {
        this.real = real;
    }

    public <T> T a(KClass<T> clazz, org.koin.core.qualifier.Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        return real.get(clazz, qualifier, parameters);
    }
}
