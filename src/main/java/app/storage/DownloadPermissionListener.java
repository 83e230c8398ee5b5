/*
 * Handles the result of the permission request made before an image download from the main screen.
 * When every permission is granted, it reads the download notification preference and maps it to a
 * mode number. It then passes url, file name and mode to the fragment's presenter, and shows a
 * toast when that call returns true. When any permission is permanently denied, it shows a dialog:
 * OK opens this app's system settings page and Cancel only closes the dialog. The fragment, url
 * and file name are fixed at construction, so one listener serves one download.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;


import app.contract.SettingsValidator;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import f.z.c.k;

import java.util.List;

import net.oblelia.simplewallpapers.R;
import net.oblelia.simplewallpapers.ui.main.MainFragment;

public final class DownloadPermissionListener implements MultiplePermissionsListener {
    public final String fileName;
    public final MainFragment fragment;
    public final String url;

    public DownloadPermissionListener(MainFragment mainFragment, String url, String fileName) {
        this.fragment = mainFragment;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token lets the request go on to the system prompt, and the toast tells
        // the user why the permission is asked.
        k.c(token);
        token.continuePermissionRequest();
        MainFragment mainFragment = this.fragment;
        String string = mainFragment.getString(R.string.please_grant_permission);
        k.d(string, "getString(R.string.please_grant_permission)");
        CharSequence charSequence = string;
        k.e(charSequence, "text");
        // The 0 is Toast.LENGTH_SHORT.
        Toast.makeText(mainFragment.getContext(), charSequence, 0).show();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        k.c(report);
        if (report.areAllPermissionsGranted()) {
            SharedPreferences sharedPreferences = this.fragment.preferences;
            if (sharedPreferences != null) {
                // With nothing stored, the default "Progress and complete" selects mode 1.
                String string = sharedPreferences.getString("download_notification", "Progress and complete");
                // notification mode passed to the downloader for the chosen preference
                int notificationMode = 1;
                if (string != null) {
                    // Switches on String.hashCode and confirms with equals. Any unrecognised text
                    // falls through and keeps mode 1. Example: "Only complete" gives 3 and "Only
                    // progress" gives 0.
                    switch (string.hashCode()) {
                        case -1798765811:
                            if (string.equals("Only complete")) {
                                notificationMode = 3;
                                break;
                            }
                            break;
                        case -1639135147:
                            if (string.equals("Progress and complete")) {
                                notificationMode = 1;
                                break;
                            }
                            break;
                        case 2094568449:
                            if (string.equals("Only progress")) {
                                notificationMode = 0;
                                break;
                            }
                            break;
                    }
                }
                SettingsValidator presenter = this.fragment.getPresenter();
                Context context = this.fragment.getContext();
                k.c(context);
                k.d(context, "context!!");
                // The "downloading" toast appears only when the presenter returns true; a false
                // result shows nothing.
                if (presenter.isValid(context, this.url, this.fileName, notificationMode)) {
                    MainFragment mainFragment = this.fragment;
                    String downloading = mainFragment.getString(R.string.downloading);
                    k.d(downloading, "getString(R.string.downloading)");
                    CharSequence charSequence = downloading;
                    k.e(charSequence, "text");
                    Toast.makeText(mainFragment.getContext(), charSequence, 0).show();
                }
            } else {
                // With no preferences on the fragment, this branch ends by throwing (throw null
                // raises a NullPointerException) instead of downloading.
                k.k("prefs");
                throw null;
            }
        }
        // This is not an else branch of the granted check. A report with some permissions denied,
        // but none permanently, shows nothing at all.
        if (report.isAnyPermissionPermanentlyDenied()) {
            MainFragment mainFragment2 = this.fragment;
            int zero = MainFragment.ZERO;
            AlertDialog.Builder builder = new AlertDialog.Builder(mainFragment2.requireContext());
            builder.setTitle("Permissions");
            builder.setMessage("I NEED PERMISSION");
            // OK goes to SettingsClickListener, which closes this dialog and opens the app's
            // details page in system settings.
            builder.setPositiveButton(android.R.string.ok, new SettingsClickListener(mainFragment2));
            builder.setNegativeButton(android.R.string.cancel, CancelClickListener.INSTANCE);
            builder.show();
        }
    }
}
