package app.ui.collection.photos;

import androidx.lifecycle.LiveData;

import app.contract.BookmarksPresenter;
import app.model.SearchResult;
import app.paging.collections.UserWallpaperFactory;

import f.g;
import f.h;

import m.r.e0;
import m.u.c0;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import r.a.a0;
import r.a.i0;
import r.a.q_2;

public final class CollectionViewModel extends e0 implements KoinComponent {
    /**
     * Page size used for paging requests.
     */
    public final int pageSize = 24;
    /**
     * Both dependencies resolve lazily from Koin under synchronized initialisation.
     */
    public final g apiLazy = p.a.q.a.V1(h.SYNCHRONIZED, new ApiProvider(this, null, null));
    public final g preferencesLazy = p.a.q.a.V1(h.SYNCHRONIZED, new PreferencesProvider(this, null, null));
    public UserWallpaperFactory factory;
    public LiveData<c0<SearchResult.Data>> photos;
    public final q_2 job = f.a.a.a.v0.m.o1.c.c(null, 1, null);
    /**
     * The scope runs on the i0.b dispatcher, and its coroutines are children of job, so cancelling
     * job stops them.
     */
    public final a0 scope = f.a.a.a.v0.m.o1.c.b(i0.b.plus(job));

    @Override
    public void a() {
        // Called when the view model is cleared; cancels every coroutine started in scope.
        this.job.j();
    }

    @Override
    public Koin getKoin() {
        return BookmarksPresenter.INSTANCE.getKoin();
    }
}
