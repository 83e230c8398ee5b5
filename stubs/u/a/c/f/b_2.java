// Adapter: org.koin.core.definition.Kind (Koin 2.2) under its shortened name; real is the matching constant.
package u.a.c.f;

import org.koin.core.definition.Kind;

public enum b_2 {
    Single(Kind.Single), Factory(Kind.Factory);

    public final Kind real;

    b_2(Kind real) {
        this.real = real;
    }
}
