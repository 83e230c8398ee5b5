/*
 * Dialog button listener that closes its dialog and then opens the system application details
 * screen for this app, where permanently denied permissions can be granted.
 */
package app.storage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import f.z.c.k;

import java.util.Objects;

import net.oblelia.simplewallpapers.ui.main.MainFragment;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public SettingsClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        MainFragment mainFragment = this.fragment;
        int zero = MainFragment.ZERO;
        Objects.requireNonNull(mainFragment);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context context = mainFragment.requireContext();
        k.d(context, "requireContext()");
        // A package: URI carrying the app's own package name selects which app's details page
        // opens.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Request code 101 identifies this launch when the result comes back to the fragment.
        mainFragment.startActivityForResult(intent, 101);
    }
}
