/*
 * View model that holds the live data for the collection list and its error resource. It also owns
 * a coroutine scope whose lifetime ends when the view model is cleared. The constructor registers
 * the view model in the given ViewModelHolder, so anything holding that holder can reach it
 * through target().
 */
package app.collections.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.collections.CollectionEntity;
import app.data.collections.GetCollectionsInteractor;

import f.z.c.k;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

public final class CollectionsViewModel extends ViewModel {
    public final ViewModelHolder errorHandler;
    public final GetCollectionsInteractor interactor;
    public final MutableLiveData<CollectionEntity> collections;
    public final MutableLiveData<Integer> errorRes;
    public final CompletableJob job;
    public final CoroutineScope scope;

    public CollectionsViewModel(GetCollectionsInteractor getCollectionsInteractor, ViewModelHolder errorHandler, MutableLiveData collections, MutableLiveData errorRes, int defaultsMask) {
        super();
        // bit 4 and bit 8 ask for fresh live data instead of the given ones
        if ((defaultsMask & 4) != 0) {
            collections = new MutableLiveData();
        }
        if ((defaultsMask & 8) != 0) {
            errorRes = new MutableLiveData();
        }
        k.e((Object) getCollectionsInteractor, "getCollectionsInteractor");
        k.e((Object) errorHandler, "errorHandler");
        k.e((Object) collections, "collections");
        k.e((Object) errorRes, "errorRes");
        this.interactor = getCollectionsInteractor;
        this.errorHandler = errorHandler;
        this.collections = collections;
        this.errorRes = errorRes;
        // Child coroutines of this job are started in scope on the main dispatcher.
        this.job = JobKt.Job(null);
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job));
        k.e((Object) this, "<set-?>");
        // This runs last, so the holder only ever points at a view model whose fields are all set.
        errorHandler.viewModel = this;
    }

    @Override
    protected void onCleared() {
        // Cancelling the parent job also cancels every coroutine still running in scope.
        this.job.cancel((CancellationException) null);
    }
}
