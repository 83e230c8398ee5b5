/*
 * Handles the OK button of the permission dialog. It closes the dialog first, then opens the
 * system app-details settings page for this app's own package, where the denied permissions can be
 * granted.
 */
package app.ui.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

import net.oblelia.simplewallpapers.ui.detail.DetailActivity;

public final class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public final DetailActivity activity;

    public PermissionSettingsListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        DetailActivity detailActivity = this.activity;
        int defaultIndex = DetailActivity.DEFAULT_INDEX;
        Objects.requireNonNull(detailActivity);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri fromParts = Uri.fromParts("package", detailActivity.getPackageName(), null);
        intent.setData(fromParts);
        // Request code 101 marks the return from the settings page in the activity's result
        // handling.
        detailActivity.startActivityForResult(intent, 101);
    }
}
