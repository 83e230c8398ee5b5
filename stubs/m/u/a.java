// Adapter: androidx.paging.AsyncPagedListDiffer (paging-runtime) under its shortened name, the differ of an i0.
package m.u;

import androidx.paging.PagedList;

import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class a<T> {
    /** mSnapshot: always present, its storage answering through the real differ's getItem (snapshot or loadAround). */
    public final c0<T> f_4;
    /** mPagedList: left null, f_4 covers it. */
    public c0<T> e;
    private final Supplier<PagedList<T>> currentList;

    a(Supplier<PagedList<T>> currentList, IntFunction<T> getItem) {
        this.currentList = currentList;
        this.f_4 = new c0<>(null, new j0<>(getItem));
    }

    /** getCurrentList. */
    public c0<T> a() {
        PagedList<T> list = currentList.get();
        return list == null ? null : new c0<>(list);
    }
}
