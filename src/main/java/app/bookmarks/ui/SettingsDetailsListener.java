/*
 * Dialog button handler for the quick actions fragment. It cancels the dialog, then starts the
 * system application details settings screen for this app's package through startActivityForResult
 * with request code 101, so the fragment receives the result in its own activity result callback.
 */
package app.bookmarks.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import m.o.b.m_2;

public final class SettingsDetailsListener implements DialogInterface.OnClickListener {
    public final QuickActionsFragment fragment;

    public SettingsDetailsListener(QuickActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        androidx.fragment.app.Fragment host = fragment;
        int flag = QuickActionsFragment.DEFAULT_REQUEST_CODE;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Activity requireActivity = host.requireActivity();
        f.z.c.k.d(requireActivity, "requireActivity()");
        // requireActivity() throws if the fragment is detached, so this handler must only fire
        // while it is attached.
        intent.setData(Uri.fromParts("package", requireActivity.getPackageName(), null));
        host.startActivityForResult(intent, 101);
    }
}
