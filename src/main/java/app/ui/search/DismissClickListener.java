/*
 * Dialog button listener that dismisses its dialog without cancelling it, so no cancel listener on
 * that dialog runs; one shared INSTANCE serves all.
 */
package app.ui.search;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
