/*
 * Stateless dialog handler reused through INSTANCE; any button press on it simply cancels the
 * dialog it belongs to.
 */
package app.bookmarks.ui;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
