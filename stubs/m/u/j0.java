// Adapter: androidx.paging.PagedStorage (paging-common, internal) under its shortened name; get(i) reads the list it belongs to.
package m.u;

import java.util.function.IntFunction;

public final class j0<T> {
    private final IntFunction<T> items;

    j0(IntFunction<T> items) {
        this.items = items;
    }

    public T get(int index) {
        return items.apply(index);
    }
}
