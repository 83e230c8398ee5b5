/*
 * Shows the listing preferences from R.xml.listing_prefs, with no summaries or click handling of
 * its own; onDestroyView only defers to the superclass.
 */
package app.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import net.oblelia.simplewallpapers.R

class ListingSettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.listing_prefs)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
