// Adapter: androidx.arch.core.util.Function (arch core-common) under its shortened name.
package m.c.a.c;

import androidx.arch.core.util.Function;

public interface a<I, O> extends Function<I, O> {
    O a(I input);

    @Override
    default O apply(I input) {
        return a(input);
    }
}
