package app.collections.viewmodel;

import app.data.collections.CollectionEntity;
import app.data.collections.GetCollectionsInteractor;

import f.z.c.k;

import m.r.e0;
import m.r.u_2;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

public final class CollectionsViewModel extends e0 {
    public final ViewModelHolder errorHandler;
    public final GetCollectionsInteractor interactor;
    public final u_2<CollectionEntity> collections;
    public final u_2<Integer> errorRes;
    public final CompletableJob job;
    public final CoroutineScope scope;

    /**
     * Mask bits 4 and 8 replace collections and errorRes with new live data; other bits are
     * ignored.
     */
    public CollectionsViewModel(GetCollectionsInteractor getCollectionsInteractor, ViewModelHolder errorHandler, u_2 collections, u_2 errorRes, int defaultsMask) {
        super();
        // bit 4 and bit 8 ask for fresh live data instead of the given ones
        if ((defaultsMask & 4) != 0) {
            collections = new u_2();
        }
        if ((defaultsMask & 8) != 0) {
            errorRes = new u_2();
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
        // Registers itself in the holder so the holder's getter does not throw.
        errorHandler.viewModel = this;
    }

    @Override
    public void a() {
        // Cancelling the job when the view model is cleared stops any load still in progress.
        this.job.cancel((CancellationException) null);
    }
}
