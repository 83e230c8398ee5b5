// Adapter: androidx.paging.SuspendingPagingSourceFactory (paging-common, final) under its shortened name; wraps the real one.
package m.u;

import androidx.paging.PagingSource;
import androidx.paging.SuspendingPagingSourceFactory;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

public final class p0<K, V> implements Function0<PagingSource<K, V>> {
    private final SuspendingPagingSourceFactory<K, V> factory;

    public p0(CoroutineDispatcher dispatcher, Function0<PagingSource<K, V>> delegate) {
        factory = new SuspendingPagingSourceFactory<>(dispatcher, delegate);
    }

    @Override
    public PagingSource<K, V> invoke() {
        return factory.invoke();
    }
}
