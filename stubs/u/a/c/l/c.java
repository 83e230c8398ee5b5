// Adapter: org.koin.core.qualifier.TypeQualifier (Koin 2.2, final) under its shortened name; same value as the real one, which Koin keys scopes by.
package u.a.c.l;

import kotlin.reflect.KClass;

import org.koin.core.qualifier.TypeQualifier;

public final class c implements a {
    private final TypeQualifier real;

    public c(KClass<?> type) {
        real = new TypeQualifier(type);
    }

    @Override
    public String getValue() {
        return real.getValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c && ((c) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
