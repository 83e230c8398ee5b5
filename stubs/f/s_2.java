// Adapter: kotlin.Unit (kotlin-stdlib) under its shortened name; a is the real Unit.INSTANCE.
package f;

import kotlin.Unit;

public final class s_2 {
    public static final Unit a = Unit.INSTANCE;

    private s_2() {
    }
}
