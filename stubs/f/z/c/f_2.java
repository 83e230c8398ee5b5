// Adapter: kotlin.jvm.internal.DefaultConstructorMarker (kotlin-stdlib) under its shortened name; only ever null.
package f.z.c;

public final class f_2 {
    private f_2() {
    }
}
