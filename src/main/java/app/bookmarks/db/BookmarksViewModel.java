/*
 * Gives the UI a live list of bookmarks and a way to add or remove one, backed by the DAO of one
 * process-wide AppDb. The constructor creates or reuses AppDb.instance, takes its DAO and obtains
 * the LiveData once. Writes run on an io thread and are subscribed without result or error
 * handlers.
 */
package app.bookmarks.db;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import f.z.c.k;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import net.oblelia.simplewallpapers.db.AppDb;

public final class BookmarksViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Room refreshes this list after each write to bookmarksdb, so callers observe it rather than
     * querying again.
     */
    public final LiveData<List<WallpaperDbItem>> bookmarks;
    public final BookmarkDao dao;

    public final void deleteBookmark(final WallpaperDbItem wallpaperDbItem) {
        k.e(wallpaperDbItem, "wallpaperDbItem");
        // Returns Unit.INSTANCE because RxJava 2's fromCallable turns a null result into an error.
        new ObservableFromCallable<>(new Callable() {
            @Override
            public Object call() {
                BookmarksViewModel.this.dao.delete(wallpaperDbItem);
                return Unit.INSTANCE;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public final void addBookmark(final WallpaperDbItem wallpaperDbItem) {
        k.e(wallpaperDbItem, "wallpaperDbItem");
        new ObservableFromCallable<>(new Callable() {
            @Override
            public Object call() {
                BookmarksViewModel.this.dao.insert(wallpaperDbItem);
                return Unit.INSTANCE;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public BookmarksViewModel(Application application) {
        super(application);
        // lazily creates the shared database
        if (AppDb.instance == null) {
            synchronized (Reflection.getOrCreateKotlinClass(AppDb.class)) {
                k.c(application);
                AppDb.instance = (AppDb) Room.databaseBuilder(application.getApplicationContext(), AppDb.class, "wallpapersDbItems.db").build();
            }
        }
        AppDb db = AppDb.instance;
        k.c(db);
        this.dao = db.getDao();
        this.bookmarks = this.dao.getAll();
    }
}
