/*
 * Dialog button handler that cancels the dialog and builds an application details settings intent
 * for this app's package. The package name comes from the Activity returned by the host's C0. The
 * intent is then passed with request code 101 to the host's S0, with the bookmarks fragment
 * serving as that host.
 */
package app.bookmarks.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import m.o.b.m_2;

import net.oblelia.simplewallpapers.fragments.BookmarksFragment;

public final class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public final BookmarksFragment fragment;

    public PermissionSettingsListener(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        m_2 host = fragment;
        int flag = BookmarksFragment.DEFAULT_FLAG;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Activity activity = host.C0();
        f.z.c.k.d(activity, "requireActivity()");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // 101 is the same code the other settings handlers use.
        host.S0(intent, 101);
    }
}
