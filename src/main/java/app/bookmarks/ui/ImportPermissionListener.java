/*
 * Receives the outcome of a multi-permission request for the bookmarks fragment. When every
 * permission is granted, it sets the bottom bar to state 5. It then either shows a no-files
 * message, if the presenter reports nothing to import, or starts ImportBookmarksActivity with
 * request code 10114. If any permission is permanently denied, it shows a dialog whose OK button
 * goes to PermissionSettingsListener and whose Cancel only closes the dialog.
 */
package app.bookmarks.ui;

import android.content.Intent;
import androidx.appcompat.app.AlertDialog;


import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import net.oblelia.simplewallpapers.R;
import net.oblelia.simplewallpapers.activities.ImportBookmarksActivity;
import net.oblelia.simplewallpapers.fragments.BookmarksFragment;

public final class ImportPermissionListener implements MultiplePermissionsListener {
    public final BookmarksFragment fragment;

    public ImportPermissionListener(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        f.z.c.k.c(token);
        // No rationale is shown; the request always continues straight on.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        f.z.c.k.c(report);
        // A report with only some permissions granted skips the whole import branch.
        if (report.areAllPermissionsGranted()) {
            fragment.bottomBar.setState(5);
            BookmarksFragment bFragment = fragment;
            boolean isListEmpty = bFragment.getPresenter().hasNoFilesToImport(bFragment.E0());
            if (isListEmpty) {
                String msg = bFragment.L(R.string.no_files_to_import);
                f.z.c.k.d(msg, "getString(R.string.no_files_to_import)");
                bFragment.showMessage(msg, null);
            } else {
                Intent intent = new Intent(bFragment.t(), ImportBookmarksActivity.class);
                bFragment.S0(intent, 10114);
            }
        }
        // Not an else: this test runs on the same report whatever the granted branch did.
        if (report.isAnyPermissionPermanentlyDenied()) {
            int flag = BookmarksFragment.DEFAULT_FLAG;
            String title = "Permissions";
            String message = "I NEED PERMISSION";
            PermissionSettingsListener settingsListener = new PermissionSettingsListener(fragment);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.E0());
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, settingsListener);
            builder.setNegativeButton(android.R.string.cancel, CancelDialogListener.INSTANCE);
            builder.show();
        }
    }
}
