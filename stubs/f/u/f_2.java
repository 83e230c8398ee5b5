// Adapter: kotlin.collections.CollectionsKt (kotlin-stdlib) under its shortened name.
package f.u;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class f_2 {
    private f_2() {
    }

    public static <T> T o(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T z(List<? extends T> list) {
        return CollectionsKt.last(list);
    }
}
