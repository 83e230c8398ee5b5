/*
 * Reads the backup folder once in onCreate and shows the file names in a plain ListView, which is
 * the whole content, with no layout file. A tap parses that file with Gson as a list of
 * WallpaperDbItem. A file that isn't such a list shows the wrong-format toast and keeps the screen
 * open.
 */
package net.oblelia.simplewallpapers.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.bookmarks.db.WallpaperDbItem
import app.dialog.WallpaperListType
import com.google.gson.Gson
import com.google.gson.JsonParseException
import net.oblelia.simplewallpapers.R
import java.io.File

/**
 * Lists the bookmark backups in dataDir/WW (where BookmarkManager exports them), newest first.
 * The chosen file is parsed and its items go back under "BOOKMARK_ITEMS" with RESULT_OK.
 */
class ImportBookmarksActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before setContentView; with no saved choice the dark theme is
        // used.
        val darkTheme = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", true)
        setTheme(if (darkTheme) R.style.AppTheme_DARK else R.style.AppTheme)

        // listFiles gives null when the folder is missing, which becomes an empty list. Names are
        // sorted as text, so names that carry the time as fixed-width digits come out newest
        // first.
        val files = File(dataDir, "WW").listFiles { file -> file.name.endsWith(".json") }
            ?.sortedByDescending { it.name } ?: emptyList()
        val list = ListView(this)
        // The names keep the order of files, so a row's position indexes its file.
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, files.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            try {
                val items: List<WallpaperDbItem> = Gson().fromJson(files[position].readText(), WallpaperListType().type)
                // Wrapped in an ArrayList because the extra requires one.
                setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("BOOKMARK_ITEMS", ArrayList(items)))
                finish()
            } catch (e: JsonParseException) {
                Toast.makeText(this, getString(R.string.bookmark_wrong_format), Toast.LENGTH_SHORT).show()
            }
        }
        setContentView(list)
    }
}
