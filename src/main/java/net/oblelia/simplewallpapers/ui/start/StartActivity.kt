/*
 * StartActivity hosts the navigation graph and a side drawer where the user picks how wallpapers
 * are sorted and filtered. onCreate reads the theme from the default shared preferences and
 * applies it before the layout is inflated. It then builds the drawer with sort items, seven Top
 * range sub-items, six filter switches and action items, hands the drawer and preferences to
 * filterPersister, and sets icons to match the theme. applySortFromDrawer maps the selected item's
 * display name to a sorting, order and range, stores them with the switch-derived keys through the
 * injected WallpaperPrefs, and goes to the main fragment through navigateWithAction. The lateinit
 * fields are set only in onCreate, so every method that reads them needs onCreate to have run
 * first.
 */
package net.oblelia.simplewallpapers.ui.start

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Menu
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import app.contract.EmptyContract
import app.contract.PreferencesMigrator
import app.start.prefs.ApiKeySwitchListener
import app.start.prefs.DrawerItemClickListener
import app.start.prefs.NavAction
import app.start.prefs.StartPrefsManager
import app.storage.WallpaperPrefs

import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import com.mikepenz.materialdrawer.model.SectionDrawerItem
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.Nameable

import org.koin.android.ext.android.inject

class StartActivity : AppCompatActivity(),
        EmptyContract<PreferencesMigrator> {

    /**
     * This is built with this activity at construction. setFilterPersister can replace it, but
     * only a replacement made before onCreate takes part in attachTo and loadSettings.
     */
    @JvmField var filterPersister: PreferencesMigrator = StartPrefsManager(this)

    /**
     * Null until onCreate builds the drawer. The same instance is given to the nsfw switch
     * listener, the click listener and filterPersister.attachTo.
     */
    var drawer: Drawer? = null
    /**
     * Kept after build() so that a click listener can be registered on it later in onCreate.
     */
    lateinit var drawerBuilder: DrawerBuilder
    lateinit var prefs: SharedPreferences
    lateinit var navController: NavController

    /**
     * The six filter switches are assigned only in onCreate. getCategoriesKey and getPurityKey
     * read them, so calling those earlier throws UninitializedPropertyAccessException.
     */
    lateinit var general: SwitchDrawerItem
    lateinit var anime: SwitchDrawerItem
    lateinit var people: SwitchDrawerItem
    lateinit var sfw: SwitchDrawerItem
    lateinit var sketchy: SwitchDrawerItem
    lateinit var nsfw: SwitchDrawerItem
    /**
     * Read once in onCreate and used both for the activity theme and for choosing the white or
     * dark drawer icons.
     */
    var darkTheme: Boolean = false
    var apiKey: String? = null

    /**
     * Builds a three-character flag string from the switch states, in the order general, anime,
     * people. For example, general on, anime off and people on gives "101". The parameters are
     * nullable, but each is dereferenced with !!, so a null argument throws NullPointerException.
     */
    fun buildCategoriesKey(
        general: SwitchDrawerItem?,
        anime: SwitchDrawerItem?,
        people: SwitchDrawerItem?
    ): String = "${if (general!!.isChecked) 1 else 0}${if (anime!!.isChecked) 1 else 0}${if (people!!.isChecked) 1 else 0}"

    /**
     * Same layout as buildCategoriesKey, in the order sfw, sketchy, nsfw. For example, sfw and
     * sketchy on with nsfw off gives "110". All three states are always included, so the result is
     * always three characters.
     */
    fun buildPurityKey(
        sfw: SwitchDrawerItem,
        sketchy: SwitchDrawerItem,
        nsfw: SwitchDrawerItem
    ): String = "${if (sfw.isChecked) 1 else 0}${if (sketchy.isChecked) 1 else 0}${if (nsfw.isChecked) 1 else 0}"

    /**
     * When the main fragment is already showing and Home is requested, the given action is
     * ignored. The global main-fragment action is used instead, with popUpTo the main fragment
     * inclusive, so the old copy is removed and the back stack does not grow on each re-query.
     * Otherwise the action's own id and arguments are used, with no options.
     */
    fun navigateWithAction(action: NavDirections, screenNavigator: NavAction) {
        // The check compares the destination's label text, so renaming that label in the graph
        // turns off the pop-up path.
        if (navController.currentDestination?.label == "MainFragment" && screenNavigator == NavAction.Home.INSTANCE) {
            val navOptions: NavOptions = NavOptions.Builder()
                .setPopUpTo(net.oblelia.simplewallpapers.R.id.mainFragment, true)
                .build()
            navController.navigate(net.oblelia.simplewallpapers.R.id.action_global_mainFragment, null, navOptions)
        } else {
            navController.navigate(action.actionId, action.arguments, null)
        }
    }

    /**
     * A replacement set after onCreate still receives the migrate and saveValue calls in
     * onDestroy.
     */
    fun setFilterPersister(o: PreferencesMigrator) {
        this.filterPersister = o
    }

    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById. The toolbar is
     * looked up twice in onCreate, and the second lookup comes from this map.
     */
    private val cachedViews = HashMap<Int, View>()

    private fun getCachedView(id: Int): View =
        cachedViews[id] ?: findViewById<View>(id).also { cachedViews[id] = it }

    /**
     * Koin's inject returns a Lazy, so WallpaperPrefs is resolved on the first getRepository call
     * and reused after that.
     */
    private val repositoryLazy = inject<WallpaperPrefs>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // With no stored value the default is true, so a fresh install starts in the dark theme.
        darkTheme = prefs.getBoolean("dark_theme", true)
        // setTheme must come before super.onCreate and setContentView, or views already inflated
        // would keep the manifest theme.
        setTheme(if (darkTheme) net.oblelia.simplewallpapers.R.style.AppTheme_DARK else net.oblelia.simplewallpapers.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(net.oblelia.simplewallpapers.R.layout.activity_main)
        setSupportActionBar(getCachedView(net.oblelia.simplewallpapers.R.id.toolbar) as Toolbar)

        // The cast requires the nav_host_fragment container to hold a NavHostFragment. Otherwise
        // it throws ClassCastException.
        val navHost = supportFragmentManager.findFragmentById(net.oblelia.simplewallpapers.R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController

        // With no key stored, apiKey is the empty string and not null. Each drawer sort reads it
        // again before saving the search, so a key typed in Preferences meanwhile is kept.
        apiKey = prefs.getString("API_KEY", "")
        prefs.getString("ATLEAST", null)

        // Initialize Material Drawer
        drawerBuilder = DrawerBuilder()
            .withActivity(this)
            .withToolbar(getCachedView(net.oblelia.simplewallpapers.R.id.toolbar) as Toolbar)

        // Build drawer
        val drawer = drawerBuilder.build()
        // The local drawer is non-null and shadows the field. The code below uses the local, and
        // other methods read the field.
        this.drawer = drawer

        // Category and purity filter switches
        general = SwitchDrawerItem().apply {
            // The identifiers set here let getDrawerItem find items later. None of the three
            // category switches has a change listener.
            withIdentifier(5); withName(getString(net.oblelia.simplewallpapers.R.string.str_general)); withSelectable(false)
        }
        anime = SwitchDrawerItem().apply {
            withIdentifier(6); withName(getString(net.oblelia.simplewallpapers.R.string.str_anime)); withSelectable(false)
        }
        people = SwitchDrawerItem().apply {
            withIdentifier(7); withName(getString(net.oblelia.simplewallpapers.R.string.str_people)); withSelectable(false)
        }
        sfw = SwitchDrawerItem().apply {
            withIdentifier(10); withName(getString(net.oblelia.simplewallpapers.R.string.str_sfw)); withSelectable(false)
        }
        sketchy = SwitchDrawerItem().apply {
            withIdentifier(11); withName(getString(net.oblelia.simplewallpapers.R.string.str_sketchy)); withSelectable(false)
        }
        nsfw = SwitchDrawerItem().apply {
            withIdentifier(12); withName(getString(net.oblelia.simplewallpapers.R.string.str_nsfw)); withSelectable(false)
            // Only the nsfw switch reacts to being toggled. Its listener gets this activity and
            // the drawer.
            withOnCheckedChangeListener(ApiKeySwitchListener(this@StartActivity, drawer))
        }

        // Both filter sections are non-selectable, so expanding them never changes
        // currentSelection, which applySortFromDrawer relies on.
        val categoriesSection = ExpandableDrawerItem().apply {
            withName(getString(net.oblelia.simplewallpapers.R.string.categories))
            withSelectable(false)
            withSubItems(general, anime, people)
        }

        val puritySection = ExpandableDrawerItem().apply {
            withName(getString(net.oblelia.simplewallpapers.R.string.purity))
            withSelectable(false)
            withSubItems(sfw, sketchy, nsfw)
        }


        // Latest, Hot, Random and the seven Top ranges are the only selectable items, so only they
        // can become currentSelection. Latest starts selected. The Top parent, Search and the
        // filter entries stay unselectable, so clicking them leaves the previous sort in place.
        drawer.addItems(
            SectionDrawerItem().apply {
                withDivider(false)
                withName(getString(net.oblelia.simplewallpapers.R.string.str_main))
            },
            PrimaryDrawerItem().apply { withIdentifier(1); withName(getString(net.oblelia.simplewallpapers.R.string.str_latest)); withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_images); withSelectable(true); withSetSelected(true) },
            PrimaryDrawerItem().apply { withIdentifier(13); withName(getString(net.oblelia.simplewallpapers.R.string.hot)); withIcon(net.oblelia.simplewallpapers.R.drawable.ic_burn); withSelectable(true) },
            PrimaryDrawerItem().apply { withIdentifier(2); withName(getString(net.oblelia.simplewallpapers.R.string.str_random)); withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_shuffle); withSelectable(true) },
            ExpandableDrawerItem().apply {
                withIdentifier(3); withName(getString(net.oblelia.simplewallpapers.R.string.str_top)); withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_pulse); withSelectable(false)
                withSubItems(
                    SecondaryDrawerItem().apply { withName(getString(net.oblelia.simplewallpapers.R.string.str_last_day)); withLevel(2); withIdentifier(30); withSelectable(true); withIcon(net.oblelia.simplewallpapers.R.drawable.ic_1d) },
                    SecondaryDrawerItem().apply { withName(getString(net.oblelia.simplewallpapers.R.string.str_last_three_days)); withLevel(2); withIdentifier(31); withSelectable(true); withIcon(net.oblelia.simplewallpapers.R.drawable.ic_3d) },
                    SecondaryDrawerItem().apply { withName(getString(net.oblelia.simplewallpapers.R.string.str_last_week)); withLevel(2); withIdentifier(32); withSelectable(true); withIcon(net.oblelia.simplewallpapers.R.drawable.ic_1w) },
                    SecondaryDrawerItem().apply {
                        // Last month is the only range with a badge.
                        withName(getString(net.oblelia.simplewallpapers.R.string.str_last_month)); withLevel(2); withIdentifier(33); withBadge(
                            "Default"); withSelectable(true); withIcon(net.oblelia.simplewallpapers.R.drawable.ic_1m)
                    },
                    SecondaryDrawerItem().apply { withName(getString(net.oblelia.simplewallpapers.R.string.str_last_3_months)); withLevel(2); withIdentifier(34); withSelectable(true); withIcon(net.oblelia.simplewallpapers.R.drawable.ic_3m) },
                    SecondaryDrawerItem().apply { withName(getString(net.oblelia.simplewallpapers.R.string.str_last_6_months)); withLevel(2); withIdentifier(35); withSelectable(true); withIcon(net.oblelia.simplewallpapers.R.drawable.ic_6m) },
                    SecondaryDrawerItem().apply { withName(getString(net.oblelia.simplewallpapers.R.string.str_last_year)); withLevel(2); withIdentifier(36); withSelectable(true); withIcon(net.oblelia.simplewallpapers.R.drawable.ic_1y) }
                )
            },
            PrimaryDrawerItem().apply { withIdentifier(4); withName(getString(net.oblelia.simplewallpapers.R.string.search)); withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_search); withSelectable(false) },
            SectionDrawerItem().apply { withDivider(false); withName(getString(net.oblelia.simplewallpapers.R.string.str_filters)) },
            categoriesSection,
            puritySection,
            PrimaryDrawerItem().apply {
                withIdentifier(22); withSelectable(false); withName(getString(net.oblelia.simplewallpapers.R.string.wall_resolution))
            },
            PrimaryDrawerItem().apply {
                withIdentifier(23); withSelectable(false); withName(getString(net.oblelia.simplewallpapers.R.string.ratios))
            },
            DividerDrawerItem(),
            SecondaryDrawerItem().apply { withIdentifier(81); withName(getString(net.oblelia.simplewallpapers.R.string.reset_filters)); withSelectable(false); withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_refresh_black) },
            SecondaryDrawerItem().apply { withIdentifier(8); withName(getString(net.oblelia.simplewallpapers.R.string.str_apply)); withSelectable(false); withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_checkmark) }
        )

        // Both filterPersister calls run once the filter switches are in the drawer. The three
        // items added below are not in the drawer yet when they run.
        filterPersister.attachTo(drawer, prefs)

        filterPersister.loadSettings(prefs)


        // Collections, Bookmarks and Preferences are appended after the filter setup, so they end
        // up last in the drawer.
        drawer.addItem(
            PrimaryDrawerItem().apply { withIdentifier(40); withName(getString(net.oblelia.simplewallpapers.R.string.user_collections)); withIcon(net.oblelia.simplewallpapers.R.drawable.ic_favorite_black_24dp); withSelectable(false) }
        )
        drawer.addItem(
            PrimaryDrawerItem().apply { withIdentifier(20); withSelectable(false); withIcon(net.oblelia.simplewallpapers.R.drawable.ic_collections_bookmark_black_24dp); withName(getString(net.oblelia.simplewallpapers.R.string.str_bookmarks)) }
        )
        drawer.addItem(
            PrimaryDrawerItem().apply { withIdentifier(9); withSelectable(false); withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_settings); withName(getString(net.oblelia.simplewallpapers.R.string.str_preferences)) }
        )

        // The click listener receives this activity and the drawer, the same pair the nsfw switch
        // listener got.
        drawerBuilder.withOnDrawerItemClickListener(DrawerItemClickListener(this, drawer))

        // Icons matching the current theme
        if (darkTheme) {
            (drawer.getDrawerItem(1) as PrimaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_images_white)
            (drawer.getDrawerItem(13) as PrimaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_burn_white)
            (drawer.getDrawerItem(2) as PrimaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_shuffle_white)
            (drawer.getDrawerItem(3) as ExpandableDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_pulse_white)
            (drawer.getDrawerItem(4) as PrimaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_search_white)
            (drawer.getDrawerItem(8) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_check_white_24dp)
            (drawer.getDrawerItem(81) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_refresh_white)
            (drawer.getDrawerItem(30) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_1d_white)
            (drawer.getDrawerItem(31) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_3d_white)
            (drawer.getDrawerItem(32) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_1w_white)
            (drawer.getDrawerItem(33) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_1m_white)
            (drawer.getDrawerItem(34) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_3m_white)
            (drawer.getDrawerItem(35) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_6m_white)
            (drawer.getDrawerItem(36) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_1y_white)
        } else {
            (drawer.getDrawerItem(1) as PrimaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_images)
            (drawer.getDrawerItem(2) as PrimaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_shuffle)
            (drawer.getDrawerItem(3) as ExpandableDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_pulse)
            (drawer.getDrawerItem(4) as PrimaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_search)
            (drawer.getDrawerItem(8) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_checkmark)
            (drawer.getDrawerItem(81) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic__ionicons_svg_md_refresh_black)
            (drawer.getDrawerItem(30) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_1d)
            (drawer.getDrawerItem(31) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_3d)
            (drawer.getDrawerItem(32) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_1w)
            (drawer.getDrawerItem(33) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_1m)
            (drawer.getDrawerItem(34) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_3m)
            (drawer.getDrawerItem(35) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_6m)
            (drawer.getDrawerItem(36) as SecondaryDrawerItem).withIcon(net.oblelia.simplewallpapers.R.drawable.ic_1y)
        }

        // withIcon only changes the item model, so each item whose icon was changed is pushed back
        // with updateItem to redraw it. In the light theme Hot keeps its creation icon, and
        // General is refreshed even though its icon is not touched.
        drawer.updateItem(drawer.getDrawerItem(1))  // Latest
        drawer.updateItem(drawer.getDrawerItem(13)) // Hot
        drawer.updateItem(drawer.getDrawerItem(2))  // Random
        drawer.updateItem(drawer.getDrawerItem(3))  // Top
        drawer.updateItem(drawer.getDrawerItem(4))  // Search
        drawer.updateItem(drawer.getDrawerItem(5))  // General
        drawer.updateItem(drawer.getDrawerItem(8))  // Apply
        drawer.updateItem(drawer.getDrawerItem(81)) // Reset
        drawer.updateItem(drawer.getDrawerItem(30)) // 1d
        drawer.updateItem(drawer.getDrawerItem(31)) // 3d
        drawer.updateItem(drawer.getDrawerItem(32)) // 1w
        drawer.updateItem(drawer.getDrawerItem(33)) // 1m
        drawer.updateItem(drawer.getDrawerItem(34)) // 3m
        drawer.updateItem(drawer.getDrawerItem(35)) // 6m
        drawer.updateItem(drawer.getDrawerItem(36)) // 1y

        // Runs last, after the drawer is complete. This is also the first use of the lazy
        // injection, so WallpaperPrefs is resolved here.
        getRepository().initialize()

    }

    public override fun onDestroy() {
        // The switch fields are still set after super.onDestroy, so the keys below reflect the
        // switches as the user left them.
        super.onDestroy()
        // migrate runs before saveValue on the same preferences. The saved keys are the live
        // switch states.
        filterPersister.migrate(prefs)
        filterPersister.saveValue(prefs, getCategoriesKey(), getPurityKey())
    }

    companion object {
        /**
         * Stores the filter keys, the given top range and the sorting "toplist" in four separate
         * repository calls, then requests Home. The navigation therefore sees the new values once
         * it runs.
         */
        @JvmStatic fun saveFiltersAndOpenTop(
            activity: StartActivity,
            categoryKey: String,
            purityKey: String,
            topTime: String
        ) {
            activity.getRepository().saveCategories(categoryKey)
            activity.getRepository().savePurity(purityKey)
            activity.getRepository().saveTopRange(topTime)
            activity.getRepository().saveSorting("toplist")

            // This goes to the main fragment either way. If it is already showing,
            // navigateWithAction replaces it rather than stacking a second one.
            activity.navigateWithAction(ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment), NavAction.Home.INSTANCE)
        }
    }

    /**
     * These read the lateinit switches, so they are only valid between onCreate and the end of
     * onDestroy.
     */
    fun getCategoriesKey(): String = buildCategoriesKey(general, anime, people)
    fun getPurityKey(): String = buildPurityKey(sfw, sketchy, nsfw)

    /**
     * The API key is read again here rather than taken from the field set in onCreate.
     */
    fun applySortFromDrawer(categoryKey: String, purityKey: String, drawer: Drawer) {
        apiKey = prefs.getString("API_KEY", "")
        // currentSelection is an identifier, so the lookup returns the selectable item last
        // chosen. The item is then cast to Nameable to read its display name.
        val selectedItem = drawer.getDrawerItem(drawer.currentSelection)
        // Sorting is chosen by the displayed name of the selected item
        val text = if (selectedItem != null) (selectedItem as Nameable<*>).name.toString() else ""
        // Branches are compared in order and the first match wins. Every branch stores
        // categoryKey, purityKey, "desc" and the API key, and differs only in sorting and range.
        // For example, selecting the last-week item stores "toplist" with range "1w".
        val action: NavDirections = when (text) {
            getString(net.oblelia.simplewallpapers.R.string.latest) -> {
                getRepository().saveSearchParams(categoryKey, purityKey, "date_added", "desc", null, apiKey)
                ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment)
            }
            getString(net.oblelia.simplewallpapers.R.string.hot) -> {
                getRepository().saveSearchParams(categoryKey, purityKey, "hot", "desc", null, apiKey)
                ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment)
            }
            getString(net.oblelia.simplewallpapers.R.string.random) -> {
                getRepository().saveSearchParams(categoryKey, purityKey, "random", "desc", null, apiKey)
                ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment)
            }
            "Top" -> {
                // "Top" is matched as a literal rather than a resource string, and it stores no
                // range.
                getRepository().saveSearchParams(categoryKey, purityKey, "toplist", "desc", null, apiKey)
                ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment)
            }
            getString(net.oblelia.simplewallpapers.R.string.str_last_day) -> {
                getRepository().saveSearchParams(categoryKey, purityKey, "toplist", "desc", "1d", apiKey)
                ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment)
            }
            getString(net.oblelia.simplewallpapers.R.string.str_last_three_days) -> {
                getRepository().saveSearchParams(categoryKey, purityKey, "toplist", "desc", "3d", apiKey)
                ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment)
            }
            getString(net.oblelia.simplewallpapers.R.string.str_last_week) -> {
                getRepository().saveSearchParams(categoryKey, purityKey, "toplist", "desc", "1w", apiKey)
                ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment)
            }
            getString(net.oblelia.simplewallpapers.R.string.str_last_month) -> {
                getRepository().saveSearchParams(categoryKey, purityKey, "toplist", "desc", "1M", apiKey)
                ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment)
            }
            getString(net.oblelia.simplewallpapers.R.string.str_last_3_months) -> {
                getRepository().saveSearchParams(categoryKey, purityKey, "toplist", "desc", "3M", apiKey)
                ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment)
            }
            getString(net.oblelia.simplewallpapers.R.string.str_last_6_months) -> {
                getRepository().saveSearchParams(categoryKey, purityKey, "toplist", "desc", "6M", apiKey)
                ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment)
            }
            getString(net.oblelia.simplewallpapers.R.string.str_last_year) -> {
                getRepository().saveSearchParams(categoryKey, purityKey, "toplist", "desc", "1y", apiKey)
                ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment)
            }
            else -> {
                // Any name not matched above, including the empty name used when nothing is
                // selected, stores the same values as the latest branch.
                getRepository().saveSearchParams(categoryKey, purityKey, "date_added", "desc", null, apiKey)
                ActionOnlyNavDirections(net.oblelia.simplewallpapers.R.id.action_global_mainFragment)
            }
        }
        // Each branch builds the same global action, so the saved parameters decide what the main
        // fragment shows.
        navigateWithAction(action, NavAction.Home.INSTANCE)
    }

    /**
     * Every repository call in this class goes through here and shares the single Lazy instance.
     */
    fun getRepository(): WallpaperPrefs = repositoryLazy.value

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu visible in the toolbar set as the action bar in
        // onCreate.
        menuInflater.inflate(net.oblelia.simplewallpapers.R.menu.main_menu, menu)
        return true
    }

}
