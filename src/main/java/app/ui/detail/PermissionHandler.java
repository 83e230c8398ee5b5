/*
 * Reacts to the result of a multi-permission request on the detail screen. The buttons become
 * visible only when every permission is granted. If any permission was permanently denied, an
 * alert offers to open the app's settings page through PermissionSettingsListener or to dismiss
 * it. Rationale requests are answered by continuing the request without any explanation.
 */
package app.ui.detail;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import androidx.appcompat.app.AlertDialog;

import f.z.c.k;

import java.util.List;
import java.util.Objects;

import net.oblelia.simplewallpapers.ui.detail.DetailActivity;

public final class PermissionHandler implements MultiplePermissionsListener {
    public final DetailActivity activity;

    public PermissionHandler(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        k.c(report);
        if (report.areAllPermissionsGranted()) {
            this.activity.setButtonsVisible(true);
        }

        // This check is separate from the one above, so a mix of granted and permanently denied
        // permissions leaves the buttons hidden and shows the dialog.
        if (report.isAnyPermissionPermanentlyDenied()) {
            DetailActivity detailActivity = this.activity;
            int defaultIndex = DetailActivity.DEFAULT_INDEX;
            Objects.requireNonNull(detailActivity);
            AlertDialog.Builder builder = new AlertDialog.Builder(detailActivity);
            builder.setTitle("Permissions");
            builder.setMessage("I NEED PERMISSION");
            builder.setPositiveButton(android.R.string.ok, new PermissionSettingsListener(detailActivity));
            builder.setNegativeButton(android.R.string.cancel, DismissClickListener.instance);
            builder.show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
        k.c(token);
        // Continuing at once means the system prompt appears again without an extra rationale
        // screen.
        token.continuePermissionRequest();
    }
}
