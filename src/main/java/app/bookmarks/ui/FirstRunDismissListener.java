/*
 * Dialog button handler that sets IS_FIRST_RUN to false in the given preferences and then
 * dismisses the dialog. apply() writes asynchronously, so the dismiss does not wait for the disk
 * write.
 */
package app.bookmarks.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class FirstRunDismissListener implements DialogInterface.OnClickListener {
    public final SharedPreferences preferences;

    public FirstRunDismissListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        preferences.edit().putBoolean("IS_FIRST_RUN", false).apply();
        dialog.dismiss();
    }
}
