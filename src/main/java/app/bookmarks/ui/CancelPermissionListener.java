/*
 * Stateless singleton dialog handler, shared through INSTANCE, that cancels the dialog on any
 * button press.
 */
package app.bookmarks.ui;

import android.content.DialogInterface;

public final class CancelPermissionListener implements DialogInterface.OnClickListener {
    public static final CancelPermissionListener INSTANCE = new CancelPermissionListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
