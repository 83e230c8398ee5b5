package net.oblelia.simplewallpapers.ui.prefs

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.settings.AboutFragment
import net.oblelia.simplewallpapers.R

/**
Эта активити содержит предпочтения в виде иерархии из нескольких экранов:
главный экран с заголовками => подэкран с предпочтениями по пути
Главный экран/Группа настроек...
*/

class PrefsActivity : AppCompatActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    lateinit var sharedPreferences: SharedPreferences;

    /**
     * Called when a preference that names a fragment class is clicked; the fragment is created
     * from that class name and takes the preference extras as its arguments. Returning true tells
     * the preference library the switch has been handled.
     */
    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat?, pref: Preference?): Boolean {
        // Instantiate the new Fragment
        val args = pref!!.extras;
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader,
                pref.fragment);
        fragment.arguments = args;

        // Links the new screen back to the screen that opened it, so the child can reach its
        // caller.
        fragment.setTargetFragment(caller, 0);

        // Replace the existing Fragment with the new Fragment
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.pref_container, fragment);
            // Putting the switch on the back stack lets Back go up from a subscreen to the
            // previous screen instead of closing the activity.
            addToBackStack(null);
            commit();
        }
        return true;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);

        // The theme is read before setContentView, because the views take their style when they
        // are inflated. If the key has not been saved yet, the dark theme is used.
        setTheme(if (sharedPreferences
                        .getBoolean("dark_theme", true))
                R.style.AppTheme_DARK else R.style.AppTheme);

        setContentView(R.layout.activity_prefs);

        val toolbar: androidx.appcompat.widget.Toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar)

        val ab: ActionBar = supportActionBar!!
        ab.setDisplayHomeAsUpEnabled(true)

        // After recreation the fragment manager has already restored the previous fragment, so
        // one is added only on the first creation.
        val fragment = AboutFragment();
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.pref_container, fragment)
            commit();
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }

        // Only the home item gets here; every other item returns earlier.
        return super.onOptionsItemSelected(item);
    }
}
