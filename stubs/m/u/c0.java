// Adapter: androidx.paging.PagedList (paging-common, not subclassable) under its shortened name; wraps the real list. c = PagedList.Config.
package m.u;

import androidx.paging.PagedList;

import java.util.AbstractList;

public final class c0<T> extends AbstractList<T> {
    final PagedList<T> list;
    /** mStorage. */
    public final j0<T> t;

    public c0(PagedList<T> list) {
        this(list, new j0<>(list::get));
    }

    c0(PagedList<T> list, j0<T> storage) {
        this.list = list;
        this.t = storage;
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    /** loadAround. */
    public void y(int index) {
        list.loadAround(index);
    }

    /** PagedList.Config, in the order of its constructor. */
    public static final class c {
        final PagedList.Config config;

        public c(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            // Going through Config.Builder adds its checks and defaults (a negative prefetch
            // distance becomes the page size), which the Config constructor itself does not apply.
            config = new PagedList.Config.Builder()
                    .setPageSize(pageSize)
                    .setPrefetchDistance(prefetchDistance)
                    .setEnablePlaceholders(enablePlaceholders)
                    .setInitialLoadSizeHint(initialLoadSizeHint)
                    .setMaxSize(maxSize)
                    .build();
        }
    }
}
