/*
 * Offers a single choice of minimum screen resolution and stores it as a "WIDTHxHEIGHT" string
 * under "ATLEAST" in the injected WallpaperPrefs, or writes null there for the no-minimum option.
 * On creation it sets the theme from default shared preferences, then maps any stored string to
 * its radio button so the previous choice shows as checked. The Apply button maps the checked
 * button back to its string, saves it through saveResolution or writes null, shows a toast and
 * closes the screen. Both mappings use the same string literals, so a value saved by one is
 * restored by the other.
 */
package net.oblelia.simplewallpapers.activities

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.storage.WallpaperPrefs
import net.oblelia.simplewallpapers.R
import org.koin.android.ext.android.inject

class ResolutionsActivity : AppCompatActivity()
{
    companion object
    {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var prefs: SharedPreferences
    private var darkTheme = false
    private var savedResolution: String? = null

    private val preferencesLazy = inject<WallpaperPrefs>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        prefs = PreferenceManager.getDefaultSharedPreferences(this)

        // Read from default shared preferences, not WallpaperPrefs, and defaulting to dark;
        // setTheme must run before setContentView to affect the inflated views.
        darkTheme = prefs.getBoolean("dark_theme", true)
        setTheme(if (darkTheme) R.style.AppTheme_DARK else R.style.AppTheme)

        setContentView(R.layout.activity_resolutions)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        savedResolution = appPreferences.prefs.getString("ATLEAST", null)
        // A null value means no minimum and checks rbNull; a stored string with no matching branch
        // falls through without checking any button here, e.g. "800x600" leaves the group as the
        // layout defines it.
        when (savedResolution)
        {
            null -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rbNull)
            "1280x720" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1280x720)
            "1280x800" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1280x800)
            "1280x960" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1280x960)
            "1280x1024" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1280x1024)
            "1600x900" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1600x900)
            "1600x1000" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1600x1000)
            "1600x1200" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1600x1200)
            "1600x1280" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1600x1280)
            "1920x1080" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1920x1080)
            "1920x1200" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1920x1200)
            "1920x1440" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1920x1440)
            "1920x1536" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1920x1536)
            "2560x1080" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb2560x1080)
            "2560x1440" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb2560x1440)
            "2560x1600" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb2560x1600)
            "2560x1920" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb2560x1920)
            "2560x2048" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb2560x2048)
            "3440x1440" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb3440x1440)
            "3840x1600" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb3840x1600)
            "3840x2160" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb3840x2160)
            "3840x2400" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb3840x2400)
            "3840x2880" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb3840x2880)
            "3840x3072" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb3840x3072)
            "1080x2240" -> findViewById<RadioGroup>(R.id.rgResolutions).check(R.id.rb1080x2240)
        }

        findViewById<Button>(R.id.btnApplyResolution).setOnClickListener {

            // checkedRadioButtonId is -1 when nothing is checked; no branch matches then, nothing
            // is written and the screen still closes.
            when (findViewById<RadioGroup>(R.id.rgResolutions).checkedRadioButtonId)
            {
                R.id.rbNull ->
                {
                    // Writing null pairs with the null branch of the restore step above, which
                    // checks rbNull on the next visit.
                    with(appPreferences.prefs.edit()) {
                        putString(
                            "ATLEAST", null
                        )
                        apply()
                    }

                    Toast.makeText(this, getString(R.string.reseted), Toast.LENGTH_SHORT).show()
                }
                R.id.rb1280x720 -> saveResolution("1280x720")
                R.id.rb1280x800 -> saveResolution("1280x800")
                R.id.rb1280x960 -> saveResolution("1280x960")
                R.id.rb1280x1024 -> saveResolution("1280x1024")
                R.id.rb1600x900 -> saveResolution("1600x900")
                R.id.rb1600x1000 -> saveResolution("1600x1000")
                R.id.rb1600x1200 -> saveResolution("1600x1200")
                R.id.rb1600x1280 -> saveResolution("1600x1280")
                R.id.rb1920x1080 -> saveResolution("1920x1080")
                R.id.rb1920x1200 -> saveResolution("1920x1200")
                R.id.rb1920x1440 -> saveResolution("1920x1440")
                R.id.rb1920x1536 -> saveResolution("1920x1536")
                R.id.rb2560x1080 -> saveResolution("2560x1080")
                R.id.rb2560x1440 -> saveResolution("2560x1440")
                R.id.rb2560x1600 -> saveResolution("2560x1600")
                R.id.rb2560x1920 -> saveResolution("2560x1920")
                R.id.rb2560x2048 -> saveResolution("2560x2048")
                R.id.rb3440x1440 -> saveResolution("3440x1440")
                R.id.rb3840x1600 -> saveResolution("3840x1600")
                R.id.rb3840x2160 -> saveResolution("3840x2160")
                R.id.rb3840x2400 -> saveResolution("3840x2400")
                R.id.rb3840x2880 -> saveResolution("3840x2880")
                R.id.rb3840x3072 -> saveResolution("3840x3072")
                // Adding a resolution needs a new button in the layout, a branch here and a branch
                // in the restore step with the identical string.
                R.id.rb1080x2240 -> saveResolution("1080x2240")
            }

            // Runs after every branch, including the one that writes nothing.
            finish()
        }
    }

    /**
     * Writes the given string under "ATLEAST", the same key the restore step reads, then toasts it
     * through the saved_resolution format string.
     */
    private fun saveResolution(resolution: String)
    {
        with(appPreferences.prefs.edit()) {
            putString("ATLEAST", resolution)
            apply()
        }

        Toast.makeText(this, getString(R.string.saved_resolution, resolution), Toast.LENGTH_SHORT).show()
    }

    /**
     * Resolves preferencesLazy on first access, which here is the restore read in onCreate.
     */
    private val appPreferences: WallpaperPrefs
        get() = preferencesLazy.value
}
