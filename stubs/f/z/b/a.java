// Adapter: kotlin.jvm.functions.Function0 (kotlin-stdlib) under its shortened name; invoke hands on to c.
package f.z.b;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
