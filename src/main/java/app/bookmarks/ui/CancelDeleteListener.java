/*
 * Stateless dialog handler shared through INSTANCE; whichever button fires it, the click only
 * cancels that dialog.
 */
package app.bookmarks.ui;

import android.content.DialogInterface;

public final class CancelDeleteListener implements DialogInterface.OnClickListener {
    public static final CancelDeleteListener INSTANCE = new CancelDeleteListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
