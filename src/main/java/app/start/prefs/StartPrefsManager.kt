/*
 * Saves and restores the drawer's filter switches as two three-character strings, one for
 * categories and one for purity. attachTo reads the strings and sets items 5, 6 and 7 from the
 * category characters and items 10, 11 and 12 from the purity characters. saveValue writes both
 * strings back. Creating the manager registers it with the StartActivity as the filter persister.
 * migrate resets the sorting keys in a WallpaperPrefs store taken from Koin.
 */
package app.start.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.contract.BookmarksPresenter
import app.contract.EmptyContract
import app.contract.PreferencesMigrator
import app.storage.WallpaperPrefs
import unnamed.toLogical
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import net.oblelia.simplewallpapers.R
import net.oblelia.simplewallpapers.ui.start.StartActivity
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class StartPrefsManager(val startView: EmptyContract<PreferencesMigrator>) :
    PreferencesMigrator, KoinComponent {

    /**
     * Dependencies are resolved from the Koin instance returned by BookmarksPresenter.i().
     */
    override fun getKoin(): Koin = BookmarksPresenter.i()
    /**
     * The store is resolved once, on first use.
     */
    private val prefsHolder: WallpaperPrefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(WallpaperPrefs::class, null, null)
    }

    /**
     * This cast throws unless startView is a StartActivity.
     */
    init {
        (startView as StartActivity).setFilterPersister(this)
    }

    /**
     * Writes go to the WallpaperPrefs store, not to the sharedPreferences argument.
     */
    override fun migrate(sharedPreferences: SharedPreferences) {
        prefsHolder.prefs.edit {
            putString(
                "saved_sorting",
                "date_added"
            )
        }
        // Storing null removes the key.
        prefsHolder.prefs.edit { putString("saved_top_range", null) }
    }

    override fun attachTo(drawer: Drawer, sharedPreferences: SharedPreferences) {
        // Each string needs at least three characters, or the indexing below throws. With no saved
        // values, items 5 to 7 all take '1', item 10 takes '1', and items 11 and 12 take '0', each
        // passed through toLogical.
        val savedCats = sharedPreferences.getString("SAVED_CATS", "111") ?: "111"
        val savedPurity = sharedPreferences.getString("SAVED_PURITY", "100") ?: "100"
        // updateItem redraws each switch after its checked state changes.
        drawer.getDrawerItem(5L).also {
            (it as SwitchDrawerItem).withChecked(savedCats[0].toLogical())
            drawer.updateItem(it)
        }
        drawer.getDrawerItem(6L).also {
            (it as SwitchDrawerItem).withChecked(savedCats[1].toLogical())
            drawer.updateItem(it)
        }
        drawer.getDrawerItem(7L).also {
            (it as SwitchDrawerItem).withChecked(savedCats[2].toLogical())
            drawer.updateItem(it)
        }
        drawer.getDrawerItem(10L).also {
            (it as SwitchDrawerItem).withChecked(savedPurity[0].toLogical())
            drawer.updateItem(it)
        }
        drawer.getDrawerItem(11L).also {
            (it as SwitchDrawerItem).withChecked(savedPurity[1].toLogical())
            drawer.updateItem(it)
        }
        drawer.getDrawerItem(12L).also {
            (it as SwitchDrawerItem).withChecked(savedPurity[2].toLogical())
            drawer.updateItem(it)
        }
    }

    /**
     * The argument is ignored, and the result always leads to the main fragment.
     */
    override fun loadSettings(sharedPreferences: SharedPreferences): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mainFragment)

    /** Сохранение выбранных категорий и их чистоты   */
    override fun saveValue(sharedPreferences: SharedPreferences, cats: String, purity: String) {
        // Both strings are written in one edit, so a saved category string always has its purity
        // string.
        sharedPreferences.edit {
            putString("SAVED_CATS", cats)
            putString("SAVED_PURITY", purity)
        }
    }
}
