// Adapter: org.koin.core.definition.Options (Koin 2.2, final) under its shortened name; wraps the real one.
package u.a.c.f;

import org.koin.core.definition.Options;

public final class c {
    public final Options real;

    public c(Options real) {
        this.real = real;
    }

    // Kotlin default-argument constructor: bit 4 of mask means isExtraDefinition was left at its default.
    public c(boolean createdAtStart, boolean override, boolean extraDefinition, int mask) {
        this(new Options(createdAtStart, override, (mask & 4) == 0 && extraDefinition));
    }
}
