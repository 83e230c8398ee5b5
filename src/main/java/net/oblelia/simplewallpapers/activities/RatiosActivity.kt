/*
 * Lets the user pick any number of aspect ratios from a fixed list and saves them as one
 * comma-separated string under "RATIOS" in the injected WallpaperPrefs. On creation it sets the
 * theme from default shared preferences, fills the list and re-checks each stored entry. Apply
 * saves the checked entries, Reset clears the key, and both close the screen.
 */
package net.oblelia.simplewallpapers.activities

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.storage.WallpaperPrefs
import net.oblelia.simplewallpapers.R
import org.koin.android.ext.android.inject

class RatiosActivity : AppCompatActivity()
{
    companion object
    {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var prefs: SharedPreferences
    private var darkTheme = false
    private var selectedRatios = ""
    private val checkedRatios = mutableListOf<String>()
    private var ratioList: List<String> = mutableListOf()
    private val preferencesLazy = inject<WallpaperPrefs>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        darkTheme = prefs.getBoolean("dark_theme", true)
        // The theme has to be set before setContentView so the inflated views use it; a missing
        // setting defaults to dark.
        setTheme(if (darkTheme) R.style.AppTheme_DARK else R.style.AppTheme)

        setContentView(R.layout.activity_ratios)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        findViewById<Button>(R.id.btnApplyRatios).setOnClickListener {
            val listview = findViewById<ListView>(R.id.lvChecks)
            val sp = listview.checkedItemPositions
            for (i in 0 until sp.size())
            {
                val key = sp.keyAt(i)
                // checkedItemPositions can hold entries whose value is false, such as items
                // checked and then unchecked, so only true entries are kept; keys are list
                // positions that index into ratioList.
                if (sp[key])
                {
                    selectedRatios += ratioList[key]
                    selectedRatios += ","
                }
            }

            // Removes the trailing comma, e.g. positions 0 and 2 give "4x3,16x9," then "4x3,16x9";
            // with nothing checked the string stays empty, and an empty string, not null, is
            // stored.
            selectedRatios = selectedRatios.dropLast(1)

            with(appPreferences.prefs.edit()) {
                putString(
                    "RATIOS", selectedRatios
                )
                apply()
            }

            Toast.makeText(this, getString(R.string.saved_ratio, selectedRatios), Toast.LENGTH_SHORT).show()

            finish()
        }

        findViewById<Button>(R.id.btnResetRatios).setOnClickListener {
            with(appPreferences.prefs.edit()) {
                // Writes null rather than an empty string, matching the null default that the
                // restore read below treats as no selection.
                putString("RATIOS", null)
                apply()
            }

            Toast.makeText(this, getString(R.string.reseted), Toast.LENGTH_SHORT).show()

            finish()
        }

        ratioList = mutableListOf<String>().apply {
            add("4x3")
            add("5x4")
            add("16x9")
            add("16x10")
            add("21x9")
            add("32x9")
            add("48x9")
            add("9x16")
            add("10x16")
            add("2x3")
            add("9x21")
            add("9x20")
        }

        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, ratioList)
        findViewById<ListView>(R.id.lvChecks).apply {
            choiceMode = ListView.CHOICE_MODE_MULTIPLE
            this.adapter = adapter
        }

        appPreferences.prefs.getString("RATIOS", null)?.let {
            // E.g. "16x9,21x9" becomes ["16x9", "21x9"], which checks positions 2 and 4 below;
            // names not in ratioList match nothing and are ignored.
            checkedRatios.addAll(it.split(","))
        }

        for (r in ratioList.indices)
        {
            if (ratioList[r] in checkedRatios)
            {
                findViewById<ListView>(R.id.lvChecks).setItemChecked(r, true)
            }
        }

    }

    private val appPreferences
        get() = preferencesLazy.value
}
