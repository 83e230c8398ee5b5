// Adapter: androidx.paging.LivePagedList (paging-runtime, internal) under its shortened name; built by LivePagedListBuilder, each PagedList handed on as c0.
package m.u;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorsKt;

/** Raw supertype: the sources store it as a LiveData of c0 of another element type. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class r_2<V> extends MediatorLiveData {
    /** The notify dispatcher is the main-thread one LivePagedListBuilder uses itself. */
    public <K> r_2(CoroutineScope coroutineScope, K initialKey, c0.c config, Function0<PagingSource<K, V>> pagingSourceFactory,
            CoroutineDispatcher notifyDispatcher, CoroutineDispatcher fetchDispatcher) {
        LiveData<PagedList<V>> lists = new LivePagedListBuilder<>(pagingSourceFactory, config.config)
                .setCoroutineScope(coroutineScope)
                .setInitialLoadKey(initialKey)
                .setFetchExecutor(ExecutorsKt.asExecutor(fetchDispatcher))
                .build();
        addSource(lists, list -> setValue(new c0<>((PagedList<V>) list)));
    }

    public void e(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }
}
