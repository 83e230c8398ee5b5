/*
 * A shared, stateless dialog button handler that only cancels the dialog. It serves as the
 * negative button of the permission dialog.
 */
package app.ui.detail;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
