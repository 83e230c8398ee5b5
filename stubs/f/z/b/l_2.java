// Adapter: kotlin.jvm.functions.Function1 (kotlin-stdlib) under its shortened name; invoke hands on to j.
package f.z.b;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
    R j(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return j(p1);
    }
}
