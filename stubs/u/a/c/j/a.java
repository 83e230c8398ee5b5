// Adapter: org.koin.core.module.Module (Koin 2.2, final) under its shortened name; a, c, d are the real module's live rootScope, scopes, definitions.
package u.a.c.j;

import java.util.ArrayList;
import java.util.HashSet;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

public final class a {
    public final Module real;
    public final Qualifier a;
    public final ArrayList<Qualifier> c;
    public final HashSet<BeanDefinition<?>> d;

    public a(Module real) {
        this.real = real;
        this.a = real.getRootScope();
        this.c = real.getScopes();
        this.d = real.getDefinitions();
    }

    // makeOptions(override, createdAtStart)
    public Options a(boolean override, boolean createdAtStart) {
        return real.makeOptions(override, createdAtStart);
    }
}
