// Adapter: the lambda of DataSource.Factory.asPagingSourceFactory(fetchDispatcher) (paging-common) under its shortened name.
package m.u;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

public final class h<K, V> implements Function0<PagingSource<K, V>> {
    private final Function0<PagingSource<K, V>> factory;

    public h(DataSource.Factory<K, V> dataSourceFactory, CoroutineDispatcher fetchDispatcher) {
        factory = dataSourceFactory.asPagingSourceFactory(fetchDispatcher);
    }

    @Override
    public PagingSource<K, V> invoke() {
        return factory.invoke();
    }
}
