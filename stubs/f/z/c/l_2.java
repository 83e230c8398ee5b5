// Adapter: kotlin.jvm.internal.Lambda (kotlin-stdlib) under its shortened name.
package f.z.c;

import kotlin.jvm.internal.Lambda;

public abstract class l_2<R> extends Lambda<R> {
    public l_2(int arity) {
        super(arity);
    }
}
