/*
 * Presenter for the search screen, registered on its fragment in the constructor. It builds the
 * paged search list from the chosen filters and turns loaded results into bookmark rows. It
 * restores and saves category, purity and sort choices in SharedPreferences through the screen's
 * checkboxes and radio group. It also keeps a history of past queries in a searches.txt file in
 * app storage. WallpaperPrefs is fetched lazily from Koin on first use. Each new page list goes to
 * the adapter, and five seconds later the fragment's empty state is set again.
 */
package app.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.Observer;
import androidx.paging.PagingSource;
import androidx.paging.SuspendingPagingSourceFactory;

import app.adapter.SearchModel;
import app.bookmarks.db.WallpaperDbItem;
import app.contract.BookmarksPresenter;
import app.contract.SettingsController;
import app.model.SearchResult;
import app.search.paging2.SearchDataSourceFactory;
import app.search.paging2.SearchViewModel;
import app.storage.WallpaperPrefs;

import f.z.c.k;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

import m.u.c0;
import m.u.r_2;

import net.oblelia.simplewallpapers.R;
import net.oblelia.simplewallpapers.ui.search.SearchFragment;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.GlobalScope;

import unnamed.BookmarkMapper;
import unnamed.ImageDownloader;

public final class SearchPresenter implements SettingsController, KoinComponent {
    public final SearchFragment view;
    public final Lazy prefsLazy;

    public SearchPresenter(SearchFragment view) {
        k.e(view, "sView");
        this.view = view;
        // SYNCHRONIZED mode means concurrent first reads resolve WallpaperPrefs from Koin only
        // once.
        this.prefsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PrefsFactory(this, null, null));
        k.e(this, "<set-?>");
        // The view field is assigned before this registration, so any call the view makes into the
        // presenter finds it set.
        view.setPresenter(this);
    }

    @Override
    public Koin getKoin() {
        // The container comes from BookmarksPresenter.INSTANCE, so lookups here share that
        // container.
        return BookmarksPresenter.INSTANCE.i();
    }

    @Override // app.contract.SettingsController
    public List<WallpaperDbItem> loadItems(SearchModel adapter) {
        ArrayList<WallpaperDbItem> list = new ArrayList<>();
        // The adapter's current list must be present. An empty list only logs and returns the
        // empty ArrayList.
        c0<SearchResult> currentList = adapter.d.a();
        k.c(currentList);
        if (currentList.size() != 0) {
            Iterable iterable = adapter.d.a();
            k.c(iterable);
            for (SearchResult.Data result : (Iterable<SearchResult.Data>) iterable) {
                // Each result becomes one row stamped with the current time. The file size is
                // divided by 1024 with integer division; for example, 1572864 becomes 1536.
                list.add(new WallpaperDbItem(result.id, result.thumbs.small, result.path, result.resolution, result.fileSize / 1024, new Date().getTime()));
            }
        } else {
            Log.d("LOG", "adapter zero size");
        }
        return list;
    }

    @Override
    public void applyConfig(SearchViewModel viewModel, String categories, String purity, String sorting, String queue, SearchModel model, String topRange, String apiKey, String order) {
        k.e(viewModel, "viewModel");
        k.e(categories, "categories");
        k.e(purity, "purity");
        k.e(sorting, "sorting");
        k.e(queue, "queue");
        k.e(model, "adapter");
        // The only-vertical flag is read on each call, so a change to it takes effect from the
        // next applyConfig.
        boolean onlyVertical = ((WallpaperPrefs) this.prefsLazy.getValue()).isOnlyVertical();
        // Clears the empty state up front; VisibilityUpdater sets it again after a list arrives.
        this.view.setEmptyState(false);
        k.e(queue, "q");
        k.e(categories, "categories");
        k.e(purity, "purity");
        k.e(sorting, "sorting");
        k.e("desc", "order");
        // The factory gets the literal "desc" in the fifth position and the caller's order further
        // on. It also receives the view model's disposable container and API client.
        SearchDataSourceFactory searchDataSourceFactory = new SearchDataSourceFactory(queue, categories, purity, sorting, "desc", topRange, apiKey, order, viewModel.compositeDisposable, viewModel.wallhavenApi, onlyVertical);
        // Replaces the view model's factory, so each call starts a fresh query.
        viewModel.dataSourceFactory = searchDataSourceFactory;
        int pageSize = viewModel.pageSize;
        // pageSize must be at least 1, and the initial load is three pages; for example, a
        // pageSize of 24 loads 72 items first.
        if (pageSize >= 1) {
            int initialLoadSize = pageSize * 3;
            if (pageSize != 0) {
                c0.c config = new c0.c(pageSize, pageSize, false, initialLoadSize, Integer.MAX_VALUE);
                k.e(searchDataSourceFactory, "dataSourceFactory");
                k.e(config, "config");
                GlobalScope dispatcher = GlobalScope.INSTANCE;
                // Pages are fetched on the shared IO executor, and the list is notified on the
                // main thread executor.
                Executor executor = ArchTaskExecutor.getIOThreadExecutor();
                k.d(executor, "ArchTaskExecutor.getIOThreadExecutor()");
                CoroutineDispatcher fetchDispatcher = ExecutorsKt.from(executor);
                k.e(fetchDispatcher, "fetchDispatcher");
                Function0<PagingSource<Integer, SearchResult.Data>> wrappedFactory = searchDataSourceFactory.asPagingSourceFactory(fetchDispatcher);
                SuspendingPagingSourceFactory pagingSourceFactory = new SuspendingPagingSourceFactory<>(fetchDispatcher, wrappedFactory);
                Executor executor2 = ArchTaskExecutor.getMainThreadExecutor();
                k.d(executor2, "ArchTaskExecutor.getMainThreadExecutor()");
                CoroutineDispatcher notifyDispatcher = ExecutorsKt.from(executor2);
                r_2<SearchResult> livePagedList = new r_2<>(dispatcher, null, config, pagingSourceFactory, notifyDispatcher, fetchDispatcher);
                viewModel.pagedWallpapers = livePagedList;
                // The fragment and a SearchListProvider bound to this model are handed to the live
                // list.
                livePagedList.e(this.view, new SearchListProvider(this, model));
                return;
            }
            throw new IllegalArgumentException("Placeholders and prefetch are the only ways to trigger loading of more data in the PagedList, so either placeholders must be enabled, or prefetch distance must be > 0.");
        }
        // Thrown for a page size of 0 or less.
        throw new IllegalArgumentException("Page size must be a positive number");
    }

    @Override // app.contract.SettingsController
    public boolean canApply(Context context, String url, String name, int selectedNotification) {
        k.e(context, "context");
        k.e(url, "url");
        k.e(name, "name");
        // Uses the same download path as DownloaderImpl and returns ImageDownloader's result for
        // this url, name and notification mode.
        return ImageDownloader.instance.downloadImage(context, url, name, selectedNotification);
    }

    @Override // app.contract.SettingsController
    public void saveChoice(SharedPreferences sharedPreferences, String categories, String purity) {
        k.e(sharedPreferences, "sharedPreferences");
        k.e(categories, "categories");
        k.e(purity, "purity");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // These are search-screen keys, separate from the saved_* keys that WallpaperPrefs uses
        // for the home query.
        edit.putString("SAVED_CATS_SEARCH", categories);
        edit.putString("SAVED_PURITY_SEARCH", purity);
        edit.apply();
    }

    @Override // app.contract.SettingsController
    public String readRadio(RadioGroup rgSorting) {
        k.e(rgSorting, "rgSorting");
        // Maps the checked id to a sort value. Any other id, including -1 when nothing is checked,
        // gives "date_added".
        int checkedRadioButtonId = rgSorting.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rbFavsSort) {
            return "favorites";
        }
        if (checkedRadioButtonId == R.id.rbHotSort) {
            return "hot";
        }
        return checkedRadioButtonId != R.id.rbRandomSort ? checkedRadioButtonId != R.id.rbRelevanceSort ? checkedRadioButtonId != R.id.rbViewsSort ? "date_added" : "views" : "relevance" : "random";
    }

    @Override // app.contract.SettingsController
    public void restoreRadio(SharedPreferences sharedPreferences, RadioGroup rgSorting) {
        k.e(sharedPreferences, "sharedPreferences");
        k.e(rgSorting, "rgSorting");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Unlike readRadio, an unknown or missing selection writes nothing, so the previous
        // SELECTED_SORT stays; apply still runs.
        switch (rgSorting.getCheckedRadioButtonId()) {
            case R.id.rbDateSort:
                edit.putString("SELECTED_SORT", "date_added");
                break;
            case R.id.rbFavsSort:
                edit.putString("SELECTED_SORT", "favorites");
                break;
            case R.id.rbHotSort:
                edit.putString("SELECTED_SORT", "hot");
                break;
            case R.id.rbRandomSort:
                edit.putString("SELECTED_SORT", "random");
                break;
            case R.id.rbRelevanceSort:
                edit.putString("SELECTED_SORT", "relevance");
                break;
            case R.id.rbViewsSort:
                edit.putString("SELECTED_SORT", "views");
                break;
            default:
                break;
        }
        edit.apply();
    }

    @Override // app.contract.SettingsController
    public String buildFilterKey(SharedPreferences sharedPreferences, CheckBox cbGeneral, CheckBox cbAnime, CheckBox cbPeople) {
        String str = "111";
        k.e(sharedPreferences, "sharedPreferences");
        k.e(cbGeneral, "cbGeneral");
        k.e(cbAnime, "cbAnime");
        k.e(cbPeople, "cbPeople");
        // Each of the three characters sets one checkbox, in the order cbGeneral, cbAnime,
        // cbPeople. A missing or null value falls back to "111". A stored value shorter than three
        // characters makes charAt throw StringIndexOutOfBoundsException.
        String string = sharedPreferences.getString("SAVED_CATS_SEARCH", str);
        if (string == null) {
            string = str;
        }
        k.d(string, "sharedPreferences.getStr…S_SEARCH, \"111\") ?: \"111\"");
        char charAt = string.charAt(0);
        cbGeneral.setChecked(BookmarkMapper.toBoolean(charAt));
        cbAnime.setChecked(BookmarkMapper.toBoolean(string.charAt(1)));
        cbPeople.setChecked(BookmarkMapper.toBoolean(string.charAt(2)));
        // Returns the stored string as it is, not a value rebuilt from the boxes.
        return string;
    }

    @Override // app.contract.SettingsController
    public String buildSortKey(SharedPreferences sharedPreferences, RadioGroup rgSorting) {
        k.e(sharedPreferences, "sharedPreferences");
        k.e(rgSorting, "rgSorting");
        // The stored sort value checks the matching radio button and is returned. Unknown text
        // leaves the group unchanged and returns "date_added".
        String dateAdded = sharedPreferences.getString("SELECTED_SORT", "date_added");
        if (dateAdded == null) {
            dateAdded = "date_added";
        }
        k.d(dateAdded, "sharedPreferences.getStr…ED) ?: Sorting.DATE_ADDED");
        int id;
        // Dispatches on String.hashCode and confirms with equals, so a string that only shares a
        // hash falls through to the default.
        switch (dateAdded.hashCode()) {
            case -1785238953:
                if (dateAdded.equals("favorites")) {
                    id = R.id.rbFavsSort;
                    rgSorting.check(id);
                    return "favorites";
                }
                break;
            case -938285885:
                if (dateAdded.equals("random")) {
                    id = R.id.rbRandomSort;
                    rgSorting.check(id);
                    return "random";
                }
                break;
            case 103501:
                if (dateAdded.equals("hot")) {
                    id = R.id.rbHotSort;
                    rgSorting.check(id);
                    return "hot";
                }
                break;
            case 108474201:
                if (dateAdded.equals("relevance")) {
                    rgSorting.check(R.id.rbRelevanceSort);
                    return "relevance";
                }
                break;
            case 112204398:
                if (dateAdded.equals("views")) {
                    rgSorting.check(R.id.rbViewsSort);
                    return "views";
                }
                break;
            case 857618735:
                // "date_added" checks rbDateSort and then shares the default return below.
                if (dateAdded.equals("date_added")) {
                    rgSorting.check(R.id.rbDateSort);
                    break;
                }
                break;
        }
        return "date_added";
    }

    @Override // app.contract.SettingsController
    public String buildTypeKey(SharedPreferences sharedPreferences, CheckBox cbSfw, CheckBox cbSketchy, CheckBox cbNsfw) {
        String str = "100";
        k.e(sharedPreferences, "sharedPreferences");
        k.e(cbSfw, "cbSfw");
        k.e(cbSketchy, "cbSketchy");
        k.e(cbNsfw, "cbNsfw");
        // Uses the same three-character layout as buildFilterKey, for cbSfw, cbSketchy and cbNsfw
        // in that order, with "100" as the default.
        String string = sharedPreferences.getString("SAVED_PURITY_SEARCH", str);
        if (string == null) {
            string = str;
        }
        k.d(string, "sharedPreferences.getStr…Y_SEARCH, \"100\") ?: \"100\"");
        char charAt = string.charAt(0);
        cbSfw.setChecked(BookmarkMapper.toBoolean(charAt));
        cbSketchy.setChecked(BookmarkMapper.toBoolean(string.charAt(1)));
        cbNsfw.setChecked(BookmarkMapper.toBoolean(string.charAt(2)));
        return string;
    }

    @Override // app.contract.SettingsController
    public boolean hasPermission(Context context) {
        k.e(context, "context");
        File file = new File(context.getFilesDir(), "searches.txt");
        // True only when searches.txt exists and has at least one character; the whole file is
        // read to decide.
        return file.exists() && FilesKt.readText(file, Charsets.UTF_8).length() > 0;
    }

    @Override // app.contract.SettingsController
    public void showMessage(Context context, String request) {
        try {
            k.e(context, "context");
            k.e(request, "request");
            // An empty request is ignored.
            if (request.length() > 0) {
                File file = new File(context.getFilesDir(), "searches.txt");
                if (!file.exists()) {
                    // A newly created file skips the duplicate check and goes straight to the
                    // append.
                    file.createNewFile();
                } else if (StringsKt.contains(FilesKt.readText(file, Charsets.UTF_8) + ";;", ";;" + request + ";;", false)) {
                    // Entries are stored as ";;query", and adding ";;" to the file text lets the
                    // last entry match too. Example: ";;cats;;dogs" becomes ";;cats;;dogs;;",
                    // which contains ";;dogs;;", so "dogs" is not added again.
                    return;
                }
                // Each new query is appended after a ";;" separator.
                FilesKt.appendText(file, ";;" + request, Charsets.UTF_8);
            }
        } catch (Throwable thrown) {
            // Any failure, including an IOException, is rethrown as the same exception, not
            // wrapped.
            throw SearchPresenter.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives each new page list, passes it to the adapter, then schedules a VisibilityUpdater
     * five seconds later to set the empty state.
     */
    static final class SearchListProvider implements Observer {
        final SearchPresenter presenter;
        final SearchModel adapter;

        SearchListProvider(SearchPresenter presenter, SearchModel adapter) {
            this.presenter = presenter;
            this.adapter = adapter;
        }

        @Override
        public void onChanged(Object o) {
            c0 pagedList = (c0) o;
            adapter.p(pagedList);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread. The task runs 5000 ms after each list.
            new Handler().postDelayed(new VisibilityUpdater(this), 5000L);
        }
    }
}
