/*
 * Dialog button listener that launches PrefsActivity from the given StartActivity. It ignores
 * which button was pressed and does not dismiss the dialog itself.
 */
package app.start.prefs;

import android.content.DialogInterface;
import android.content.Intent;

import net.oblelia.simplewallpapers.ui.prefs.PrefsActivity;
import net.oblelia.simplewallpapers.ui.start.StartActivity;

public final class OpenPrefsListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public OpenPrefsListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, PrefsActivity.class));
    }
}
