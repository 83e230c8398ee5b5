// Adapter: kotlin.jvm.internal.PropertyReference1Impl (kotlin-stdlib) under its shortened name.
package f.z.c;

import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class n_2 extends PropertyReference1Impl implements f.a.g {
    public n_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
