/*
 * Shows the download settings screen: it picks a light or dark theme from the "dark_theme" flag in
 * the default shared preferences, inflates the shared prefs layout with its toolbar as the action
 * bar, and puts a DownloadSettingsFragment into pref_container on the first creation.
 */
package net.oblelia.simplewallpapers.ui.prefs

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import app.settings.DownloadSettingsFragment
import net.oblelia.simplewallpapers.R

class PrefsGeneralActivity : AppCompatActivity() {

    lateinit var sharedPreferences: SharedPreferences;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(this);

        // setTheme runs before setContentView so the inflated views use the chosen style, and a
        // missing "dark_theme" key counts as true, giving the dark theme.
        setTheme(if (sharedPreferences
                .getBoolean("dark_theme", true))
            R.style.AppTheme_DARK else R.style.AppTheme);

        setContentView(R.layout.activity_prefs);
        val toolbar: androidx.appcompat.widget.Toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar)

        val ab: ActionBar = supportActionBar!!
        ab.setDisplayHomeAsUpEnabled(true)

        // Вызываем класс предпочтений скачивания
        // Only on the first creation; after recreation the restored fragment is already there.
        val fragment = DownloadSettingsFragment();
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.pref_container, fragment)
            commit();
        }
    }
}
