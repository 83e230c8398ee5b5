// Adapter: org.koin.core.parameter.DefinitionParameters (Koin 2.2) under its shortened name; a_4 is its values list.
package u.a.c.k;

import java.util.List;

import org.koin.core.parameter.DefinitionParameters;

public final class a {
    public final DefinitionParameters real;
    public final List<Object> a_4;

    public a(DefinitionParameters real) {
        this.real = real;
        this.a_4 = real.getValues();
    }
}
