/*
 * Stateless dialog button listener that closes the dialog whichever button was pressed.
 */
package app.collections.viewmodel;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final DismissClickListener instance = new DismissClickListener();

    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
