/*
 * Shows the listing settings screen: it picks a light or dark theme from the "dark_theme" flag in
 * the default shared preferences, inflates the shared prefs layout with its toolbar as the action
 * bar, and puts a ListingSettingsFragment into pref_container on the first creation.
 */
package net.oblelia.simplewallpapers.ui.prefs

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import app.settings.ListingSettingsFragment
import net.oblelia.simplewallpapers.R

class PrefsListingActivity : AppCompatActivity() {

    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        // The theme has to be set before setContentView or the views are inflated with the
        // manifest theme; with no stored "dark_theme" value the dark style is used.
        setTheme(
            if (sharedPreferences.getBoolean("dark_theme", true))
                R.style.AppTheme_DARK else R.style.AppTheme
        )

        setContentView(R.layout.activity_prefs)
        val toolbar: androidx.appcompat.widget.Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        val ab: ActionBar = supportActionBar!!
        ab.setDisplayHomeAsUpEnabled(true)

        // A fresh fragment is added on the first creation only; after recreation the restored one
        // is already in the container.
        val fragment = ListingSettingsFragment()
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.pref_container, fragment)
            commit()
        }
    }
}
