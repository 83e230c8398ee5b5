/*
 * Dialog button handler that closes the dialog and opens the system application details settings
 * screen for this app's own package. It is launched from the wallpaper detail fragment with
 * request code 101, so the fragment can tell this result apart when the user comes back.
 */
package app.bookmarks.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import m.o.b.m_2;

public final class AppSettingsListener implements DialogInterface.OnClickListener {
    public final WallpaperDetailFragment fragment;

    public AppSettingsListener(WallpaperDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        androidx.fragment.app.Fragment host = fragment;
        int index = WallpaperDetailFragment.DEFAULT_INDEX;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Activity requireActivity = host.requireActivity();
        f.z.c.k.d(requireActivity, "requireActivity()");
        // The package URI carries no fragment part, so settings shows this app's entry.
        intent.setData(Uri.fromParts("package", requireActivity.getPackageName(), null));
        host.startActivityForResult(intent, 101);
    }
}
