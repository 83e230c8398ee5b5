/*
 * Saves the bookmark list as a JSON file and restores bookmarks after the user confirms a dialog,
 * reporting results through the ResultsView given at construction. exportBookmarks serializes with
 * Gson and writes into the file that getBookmarksFile picks when no name is passed: a timestamped
 * name under the WW folder of the app data directory, which is the folder isBackupDirMissing
 * checks. importBookmarks inserts nothing until the dialog's OK button is pressed, and the insert
 * then runs on a background scheduler.
 */
package app.wallpaper.io;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.View;


import app.contract.BookmarksPresenter;
import app.contract.ResultsView;
import app.bookmarks.db.BookmarksViewModel;
import app.bookmarks.db.InsertAllCallable;
import app.bookmarks.db.WallpaperDbItem;

import f.z.c.k;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import androidx.appcompat.app.AlertDialog;

import net.oblelia.simplewallpapers.R;

import com.google.gson.Gson;

import unnamed.AlertShowListener;
import unnamed.CancelListener;

public final class BookmarkManager implements BookmarksPresenter {
    public final ResultsView<BookmarksPresenter> bookmarksView;

    public BookmarkManager(ResultsView<BookmarksPresenter> bookmarksView) {
        k.e(bookmarksView, "bookmarksView");
        this.bookmarksView = bookmarksView;
    }

    @Override
    public File getBookmarksFile(Context context, String fileName) {
        k.e(context, "context");
        // With no name given, the name has minute resolution and follows the pattern
        // Bookmarks_yyyyMMdd_HHmm.json in the device locale, so two exports in the same minute get
        // the same file name.
        String name = fileName != null ? fileName : "Bookmarks_" + new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault()).format(new Date()) + ".json";
        ContextWrapper contextWrapper = new ContextWrapper(context);
        // A given name goes under the WW folder of the files directory, and a null name under the
        // WW folder of the data directory; mkdir creates only that last folder and its result is
        // not checked.
        File file = fileName != null ? new File(contextWrapper.getFilesDir() + "/WW") : new File(contextWrapper.getDataDir() + "/WW");
        if (!file.exists()) {
            file.mkdir();
        }
        return new File(file, name);
    }

    @Override
    public boolean isBackupDirMissing(Context context) {
        k.e(context, "context");
        // Checks the same data-directory folder that exportBookmarks writes into.
        return !new File(new ContextWrapper(context).getDataDir() + "/WW").exists();
    }

    @Override
    public void exportBookmarks(Context context, List<WallpaperDbItem> walls) throws IOException {
        k.e(context, "context");
        k.e(walls, "walls");
        String gsonString = new Gson().toJson(walls);
        File bookmarksFile = getBookmarksFile(context, null);
        k.d(gsonString, "gsonString");
        // writeText replaces any existing content, so an earlier export with the same name is
        // overwritten.
        FilesKt.writeText(bookmarksFile, gsonString, Charsets.UTF_8);
        this.bookmarksView.showMessage(context.getString(R.string.saved_as) + bookmarksFile.getCanonicalPath(), null);
    }

    @Override
    public void importBookmarks(Context context, List<WallpaperDbItem> bookmarks, BookmarksViewModel viewModel) {
        k.e(context, "context");
        k.e(bookmarks, "bookmarks");
        k.e(viewModel, "viewModel");
        String string = context.getString(R.string.warning_import_message);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                Objects.requireNonNull(viewModel);
                k.e(bookmarks, "wallpaperDbItems");
                InsertAllCallable insertAllCallable = new InsertAllCallable<>(viewModel, bookmarks);
                // The insert runs on the io scheduler and is subscribed without handlers; the
                // success message below is shown right after subscribing, before the insert has
                // finished.
                new ObservableFromCallable<>(insertAllCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                ResultsView<BookmarksPresenter> resultsView = BookmarkManager.this.bookmarksView;
                String string = context.getString(R.string.bookmarks_inserted);
                k.d(string, "context.getString(R.string.bookmarks_inserted)");
                resultsView.showMessage(string, null);
            }
        };
        k.e(context, "context");
        k.e(listener, "listener");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView((View) null);
        builder.setTitle(null);
        builder.setMessage(string);
        builder.setNegativeButton(android.R.string.cancel, CancelListener.INSTANCE);
        // Only OK runs the listener above; Cancel does not start the insert.
        builder.setPositiveButton(android.R.string.ok, listener);
        AlertDialog dialog = builder.create();
        k.d(dialog, "builder.create()");
        dialog.setOnShowListener(new AlertShowListener(context, dialog));
        dialog.show();
    }
}
