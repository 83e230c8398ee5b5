/*
 * Guards the search screen's NSFW checkbox. Checking it with no stored API key undoes the check
 * and shows a dialog saying a key is required. The dialog's neutral button opens the preferences
 * screen, where a key can be entered, and its negative button only dismisses. Unchecking, or
 * checking while any non-empty key is stored, passes through untouched.
 */
package app.ui.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;


import f.z.c.k;

import androidx.appcompat.app.AlertDialog;

import net.oblelia.simplewallpapers.R;
import net.oblelia.simplewallpapers.ui.prefs.PrefsActivity;
import net.oblelia.simplewallpapers.ui.search.SearchFragment;

public final class NsfwCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SearchFragment fragment;

    public NsfwCheckListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SearchFragment searchFragment = this.fragment;
        int flags = SearchFragment.DEFAULT_FLAGS;
        // A missing key and an empty key are treated the same, because the default for the read is
        // "". Only checking the box asks for the key.
        if (isChecked && k.a(searchFragment.getPreferences().getString("API_KEY", ""), (Object) "")) {
            CheckBox checkBox = this.fragment.cbNsfw;
            if (checkBox != null) {
                // Unchecking here calls this listener again, unchecked, which then does nothing.
                checkBox.setChecked(false);
                // The dialog title and message are read from string resources.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.E0());
                String string = this.fragment.H().getString(R.string.api_key_required);
                builder.setTitle(string);
                string = this.fragment.H().getString(R.string.api_key_required_sumarry);
                builder.setMessage(string);
                builder.setNegativeButton(android.R.string.cancel, DismissClickListener.INSTANCE);
                DialogInterface.OnClickListener openPrefsListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        // Opens PrefsActivity. The checkbox stays unchecked, so the user has to
                        // tick it again after saving a key.
                        Intent intent = new Intent(NsfwCheckListener.this.fragment.E0(), PrefsActivity.class);
                        NsfwCheckListener.this.fragment.R0(intent);
                    }
                };
                builder.setNeutralButton("Open Preferences", openPrefsListener);
                builder.show();
                return;
            }
            // Reached when the fragment holds no checkbox reference; it ends in a thrown
            // exception.
            k.k("cbNsfw");
            throw null;
        }
    }
}
