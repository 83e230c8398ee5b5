/*
 * Click handler that asks for confirmation before running a ClearBookmarksCallable built from the
 * bookmarks fragment's view model. Pressing OK starts that callable on an I/O thread, sets the
 * bottom bar to state 5 and rebuilds the bookmarks recycler view. Pressing Cancel goes to a shared
 * cancel listener. The dialog is given a show listener, built from the same context and dialog,
 * before it is shown.
 */
package app.bookmarks.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import net.oblelia.simplewallpapers.R;
import net.oblelia.simplewallpapers.fragments.BookmarksFragment;

import app.bookmarks.db.BookmarksViewModel;
import app.bookmarks.db.ClearBookmarksCallable;

import unnamed.AlertShowListener;
import unnamed.CancelButtonListener;

public final class BookmarkDeleteListener implements View.OnClickListener {
    public final BookmarksFragment fragment;

    public BookmarkDeleteListener(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.E0();
        f.z.c.k.d(context, "requireContext()");
        String title = fragment.L(R.string.deleting_bookmarks);
        String message = fragment.L(R.string.deleting_bookmarks_summary);
        // Runs only when the positive button is pressed. The view model is read at click time, not
        // when the dialog is built, so a null view model throws here rather than earlier.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            BookmarksViewModel viewModel = fragment.viewModel;
            Objects.requireNonNull(viewModel);
            ClearBookmarksCallable clearAction = new ClearBookmarksCallable<>(viewModel);
            // The clear runs on the scheduler passed to subscribeOn and reports on the one passed to observeOn, so
            // the callable never blocks the UI thread.
            new ObservableFromCallable<>(clearAction)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
            // The bottom bar change and the recycler rebuild happen straight after the clear is
            // started, because subscribe() has no callbacks to wait on; the list may be rebuilt
            // before the clear has finished.
            fragment.bottomBar.setState(5);
            RecyclerView recycler = fragment.rvBookmarks;
            // A null rvBookmarks never returns normally: that branch ends in throw null, which
            // raises a NullPointerException.
            if (recycler != null) {
                fragment.setupRecyclerView(recycler);
            } else {
                f.z.c.k.k("rvBookmarks");
                throw null;
            }
        };
        f.z.c.k.e(context, "context");
        f.z.c.k.e(listener, "listener");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // No custom view is set, so the dialog holds only the title, the message and the two
        // buttons.
        builder.setView((View) null);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(android.R.string.cancel, CancelButtonListener.INSTANCE);
        builder.setPositiveButton(android.R.string.ok, listener);
        AlertDialog dialog = builder.create();
        f.z.c.k.d(dialog, "builder.create()");
        // Attached before show() so the listener receives the first show event.
        dialog.setOnShowListener(new AlertShowListener(context, dialog));
        dialog.show();
    }
}
