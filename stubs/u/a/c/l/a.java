// Adapter: org.koin.core.qualifier.Qualifier (Koin 2.2) under its shortened name.
package u.a.c.l;

import org.koin.core.qualifier.Qualifier;

public interface a extends Qualifier {
}
