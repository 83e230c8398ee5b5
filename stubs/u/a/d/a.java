// Adapter: org.koin.dsl.ScopeDSL (Koin 2.2, final) under its shortened name; a is the scope qualifier, b the module's definitions it adds to.
package u.a.d;

import java.util.HashSet;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.qualifier.Qualifier;

public final class a {
    public final Qualifier a;
    public final HashSet<BeanDefinition<?>> b;

    public a(Qualifier scopeQualifier, HashSet<BeanDefinition<?>> definitions) {
        this.a = scopeQualifier;
        this.b = definitions;
    }
}
