/*
 * Dialog button listener for the search screen that closes its dialog and opens the system
 * application details page for this app, with request code 101.
 */
package app.ui.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import f.z.c.k;

import java.util.Objects;

import m.o.b.m_2;

import net.oblelia.simplewallpapers.ui.search.SearchFragment;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final SearchFragment fragment;

    public SettingsClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        m_2 host = this.fragment;
        int flags = SearchFragment.DEFAULT_FLAGS;
        Objects.requireNonNull(host);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context context = host.E0();
        k.d(context, "requireContext()");
        // The package: URI carries this app's package name, which selects the details page that
        // opens.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        host.S0(intent, 101);
    }
}
