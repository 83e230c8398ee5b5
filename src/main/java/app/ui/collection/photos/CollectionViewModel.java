/*
 * Keeps the state of the collection photos screen: a page size of 24, a lazily resolved
 * collections API and shared preferences, a data-source factory, the paged photos LiveData and a
 * coroutine scope. Both lazy providers receive this view model as their Koin component, so their
 * lookups go through getKoin and reach the container held by BookmarksPresenter. onCleared cancels
 * the job that backs the scope.
 */
package app.ui.collection.photos;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.contract.BookmarksPresenter;
import app.model.SearchResult;
import app.paging.collections.UserWallpaperFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import m.u.c0;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class CollectionViewModel extends ViewModel implements KoinComponent {
    public final int pageSize = 24;
    /**
     * With SYNCHRONIZED, the first access from any thread builds the value exactly once, and later
     * reads return that cached result.
     */
    public final Lazy apiLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ApiProvider(this, null, null));
    public final Lazy preferencesLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PreferencesProvider(this, null, null));
    public UserWallpaperFactory factory;
    public LiveData<c0<SearchResult.Data>> photos;
    public final CompletableJob job = JobKt.Job(null);
    /**
     * The scope runs on the main dispatcher, and its coroutines are children of job, so cancelling
     * job stops them.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));

    @Override
    protected void onCleared() {
        // A null cause gives a plain cancellation, and after it any coroutine launched in scope is
        // cancelled straight away.
        this.job.cancel((CancellationException) null);
    }

    @Override
    public Koin getKoin() {
        return BookmarksPresenter.INSTANCE.getKoin();
    }
}
