// Adapter: androidx.paging.PageKeyedDataSource (paging-common) under its shortened name; loadAfter/loadBefore/loadInitial reach c/d/e.
package m.u;

import androidx.paging.PageKeyedDataSource;

import java.util.List;

public abstract class z<K, V> extends PageKeyedDataSource<K, V> implements g<K, V> {
    public abstract void c(d<K> params, a<K, V> callback);

    public abstract void d(d<K> params, a<K, V> callback);

    public abstract void e(c<K> params, b_2<K, V> callback);

    @Override
    public void loadAfter(LoadParams<K> params, LoadCallback<K, V> callback) {
        // Only the key reaches d; the real LoadParams' requestedLoadSize is dropped.
        c(new d<>(params.key), new a<>(callback));
    }

    @Override
    public void loadBefore(LoadParams<K> params, LoadCallback<K, V> callback) {
        d(new d<>(params.key), new a<>(callback));
    }

    @Override
    public void loadInitial(LoadInitialParams<K> params, LoadInitialCallback<K, V> callback) {
        e(new c<>(), new b_2<>(callback));
    }

    /** LoadCallback: a = onResult(data, adjacentKey). */
    public static final class a<K, V> {
        private final LoadCallback<K, V> callback;

        public a(LoadCallback<K, V> callback) {
            this.callback = callback;
        }

        public void a(List<V> data, K adjacentKey) {
            callback.onResult(data, adjacentKey);
        }
    }

    /** LoadInitialCallback: a = onResult(data, previousPageKey, nextPageKey). */
    public static final class b_2<K, V> {
        private final LoadInitialCallback<K, V> callback;

        b_2(LoadInitialCallback<K, V> callback) {
            this.callback = callback;
        }

        /**
         * The real callback's onResult overload with position and totalCount has no counterpart
         * here.
         */
        public void a(List<V> data, K previousPageKey, K nextPageKey) {
            callback.onResult(data, previousPageKey, nextPageKey);
        }
    }

    /** LoadInitialParams; none of its members is read. */
    public static final class c<K> {
    }

    /** LoadParams: a = key. */
    public static final class d<K> {
        public final K a;

        public d(K key) {
            a = key;
        }
    }
}
