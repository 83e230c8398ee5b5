// Adapter: org.koin.core.Koin (Koin 2.2, final) under its shortened name; a stands for its scope registry.
package u.a.c;

import org.koin.core.Koin;
import org.koin.core.registry.ScopeRegistry;

public final class a {
    public final Koin real;
    public final Registry a;

    public a(Koin real) {
        this.real = real;
        this.a = new Registry(real.getScopeRegistry());
    }

    // org.koin.core.registry.ScopeRegistry; a() is getRootScope().
    public static final class Registry {
        private final ScopeRegistry real;

        Registry(ScopeRegistry real) {
            this.real = real;
        }

        public u.a.c.n.a a() {
            return new u.a.c.n.a(real.getRootScope());
        }
    }
}
