/*
 * Dialog button listener that cancels the dialog it is attached to; the one shared INSTANCE serves
 * every dialog that uses it.
 */
package app.storage;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
