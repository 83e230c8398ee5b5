// Adapter: kotlin.LazyThreadSafetyMode (kotlin-stdlib) under its shortened name; the constant is the real one.
package f;

import kotlin.LazyThreadSafetyMode;

public final class h {
    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;

    private h() {
    }
}
