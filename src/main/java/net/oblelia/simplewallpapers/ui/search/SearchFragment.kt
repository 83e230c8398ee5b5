/*
 * Runs a wallpaper search screen. The screen is built from three filter-checkbox groups, a sort
 * radio group and a query field. Each search reads stored API key, minimum-size and ratio strings,
 * hands them with the current filter keys to the presenter and view model, then shows the found
 * count from whichever data source is current. Item actions arrive through the ItemStore
 * overrides: a bottom sheet, a storage-permission-gated download, or a detail screen. Screens
 * launched with request code 10111 that return RESULT_OK with a search_request put that text in
 * the field and rerun the search. Filter choices are saved in g0.
 */
package net.oblelia.simplewallpapers.ui.search

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.SearchModel
import app.bookmarks.ui.QuickActionsFragment
import app.bookmarks.ui.WallpaperDetailFragment
import app.contract.ItemStore
import app.contract.SettingsController
import app.search.paging2.SearchDataSource as SearchDS
import app.search.paging2.SearchViewModel
import app.ui.search.CancelClickListener
import app.ui.search.NsfwCheckListener
import app.ui.search.SearchFragmentArgs
import app.ui.search.SearchPresenter
import app.ui.search.SettingsClickListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import m.o.b.m_2
import net.oblelia.simplewallpapers.R
import net.oblelia.simplewallpapers.ui.detail.DetailActivity

/**
 * Fragment for search images
 */
class SearchFragment : m_2(),
        ItemStore<SettingsController> {

    companion object {
        const val DEFAULT_FLAGS = 0
    }
    lateinit var tvResult: TextView
    lateinit var ivSearchSlideShow: ImageView
    lateinit var permissionBuilder: DexterBuilder
    lateinit var searchAdapter: SearchModel
    lateinit var viewModel: SearchViewModel
    lateinit var ivRecent: ImageView
    lateinit var tvNoResult: TextView
    lateinit var ivNoResult: ImageView
    var initialQuery = "";
    /**
     * Three-character flag string in the format getCategories produces: one digit each for
     * General, Anime and People, "1" when checked. The default "111" marks all three; d0 and the
     * search button overwrite it.
     */
    var categories = "111"
    /**
     * Same format as getPurity, for Sfw, Sketchy and Nsfw; the default "100" sets only the first
     * flag.
     */
    var purity : String = "100"
    /**
     * Default sort key, used until d0 replaces it with presenter.buildSortKey.
     */
    var sorting: String = "date_added"
    /**
     * Created on the first getPreferences call, and the same instance is reused after that.
     */
    private val sharedPreferences by lazy {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(E0())
    }
    /**
     * True while the filter controls are hidden; both ivCollapse and tvFilters flip it through
     * setCollapsed.
     */
    private var collapsed = true
    /**
     * Parsed lazily on first access in d0; the supplier throws IllegalStateException when t is
     * null.
     */
    private val queryViewModel: SearchFragmentArgs by NavArgsLazy(SearchFragmentArgs::class) {
        t ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Built with this fragment. Filter keys, radio state, permission checks, downloads and search
     * setup are all delegated to it.
     */
    var presenter: SettingsController = SearchPresenter(this)
    // Overrides

    override fun update(path: String, thumb: String, name: String) {
        // The preference defaults to false, so QuickActionsFragment is used unless the preview
        // option is enabled.
        var bottomSheetDialogFragment = if (getPreferences().getBoolean("long_press_with_preview_new", false)) {
            WallpaperDetailFragment()
        } else {QuickActionsFragment()}

        val bundle = Bundle()
        bundle.putString("id", path)
        // The preview sheet expects the value as "ratio", the quick actions sheet as "thumb"
        bundle.putString(if (bottomSheetDialogFragment is WallpaperDetailFragment) "ratio" else "thumb", thumb)
        bundle.putString("name", name)
        bottomSheetDialogFragment.arguments = bundle
        // Each call creates a new sheet and shows it under the tag actions_fragment.
        bottomSheetDialogFragment.show(C(), "actions_fragment")
    }

    override fun save(url: String, name: String) {
        // Each call builds a new Dexter request for both storage permissions and keeps it in
        // permissionBuilder; nothing is asked until check() runs at the end.
        permissionBuilder = Dexter.withActivity(p())
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                        // Continuing at once lets the request go on, and the toast tells the user
                        // why it is needed.
                        token!!.continuePermissionRequest()
                        showToast(L(R.string.please_grant_permission))
                    }

                    // The granted branch and the permanently-denied branch are independent. If a
                    // permission is denied but not permanently, neither branch runs and nothing
                    // happens.
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        if (report!!.areAllPermissionsGranted()) {
                            val defaultNotification = "Progress and complete"
                            val downloadNotification = getPreferences().getString("download_notification", defaultNotification)
                            // Maps the stored text to a DownloadManager visibility. Any unknown
                            // value keeps VISIBILITY_VISIBLE_NOTIFY_COMPLETED, the same as
                            // "Progress and complete". For example, "Only progress" gives
                            // VISIBILITY_VISIBLE, which shows progress but no completion notice.
                            var downloadFlag = DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                            when (downloadNotification) {
                                "Progress and complete" -> {
                                    downloadFlag = DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                                }
                                "Only complete" -> {
                                    downloadFlag = DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION
                                }
                                "Only progress" -> {
                                    downloadFlag = DownloadManager.Request.VISIBILITY_VISIBLE
                                }
                            }

                            // The downloading toast appears only when canApply returns true.
                            if (presenter.canApply(t()!!, url, name, downloadFlag))
                                showToast(L(R.string.downloading))
                        }
                        if ((report.isAnyPermissionPermanentlyDenied)) {
                            // The OK button hands control to SettingsClickListener with this
                            // fragment; cancel uses the shared CancelClickListener instance.
                            val alertDialogBuilder = AlertDialog.Builder(E0())
                            alertDialogBuilder.apply {
                                setTitle("Permissions")
                                setMessage("I NEED PERMISSION")
                                setPositiveButton(android.R.string.ok, SettingsClickListener(this@SearchFragment))
                                setNegativeButton(android.R.string.cancel, CancelClickListener.INSTANCE)
                                show()
                            }
                        }
                    }
                })
        permissionBuilder.check()
    }

    override fun remove(url: String) {
        // Uses request code 10111, so a RESULT_OK reply that carries search_request goes through U
        // and starts a new search.
        val detailsIntent = Intent(t(), DetailActivity::class.java)
        detailsIntent.putExtra("ID_INTENT", url)
        S0(detailsIntent, 10111)
    }

    /**
     * Inflates and binds every view before any step that reads them. setCollapsed, the presenter
     * key builders and search all touch these lateinit fields, and searchAdapter must exist before
     * search and the slideshow click run.
     */
    override fun d0 (
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A null searchQueue becomes "", so the first search still runs with an empty query.
        initialQuery = queryViewModel.searchQueue ?: ""
        val root = inflater.inflate(R.layout.fragment_search, container, false)
        etSearch = root.findViewById(R.id.etSearch)
        cbGeneral = root.findViewById(R.id.cbGeneral)
        cbAnime = root.findViewById(R.id.cbAnime)
        cbPeople = root.findViewById(R.id.cbPeople)
        cbSfw = root.findViewById(R.id.cbSfw)
        cbSketchy = root.findViewById(R.id.cbSketchy)
        cbNsfw = root.findViewById(R.id.cbNsfw)
        tvCatsString = root.findViewById(R.id.tvCatsString)
        tvPurityString = root.findViewById(R.id.tvPurityString)
        ivCollapse = root.findViewById(R.id.ivCollapse)
        ivCollapse.setOnClickListener {
            setCollapsed(!collapsed)
        }

        tvFilters = root.findViewById(R.id.tvFiltersString)
        tvFilters.setOnClickListener {
            setCollapsed(!collapsed)
        }

        tvSortingString = root.findViewById(R.id.tvSortingString)
        rgSorting = root.findViewById(R.id.rgSorting)

        tvResult = root.findViewById(R.id.tvResult)
        ivSearchSlideShow = root.findViewById(R.id.ivSearchSlideShow)
        ivSearchSlideShow.setOnClickListener {
            val intent = Intent(E0(),SlideShowActivity::class.java)
            // The presenter's items from the adapter are copied into an ArrayList so they can be
            // sent as a parcelable list extra.
            intent.putParcelableArrayListExtra("BOOKMARK_ITEMS", ArrayList(presenter.loadItems(searchAdapter)))
            S0(intent, 10111)
        }

        // The starting keys come from preferences and the checkbox and radio views; the search
        // button later rebuilds them from the views alone.
        categories = presenter.buildFilterKey(getPreferences(), cbGeneral, cbAnime, cbPeople)
        purity = presenter.buildTypeKey(getPreferences(), cbSfw, cbSketchy, cbNsfw)
        sorting = presenter.buildSortKey(getPreferences(), rgSorting)

        cbNsfw.setOnCheckedChangeListener(NsfwCheckListener(this))
        rvSearchContent = root.findViewById(R.id.rvSearchContent)
        ivRecent = root.findViewById(R.id.ivRecent)
        ivRecent.setOnClickListener {
            // Without the presenter's permission check passing, the user gets a toast instead of
            // the recent-searches screen.
            if (!presenter.hasPermission(E0())) {
                showToast(L(R.string.recent_searches_not_found))
            } else {
                val intent = Intent(t(), RecentSearchesActivity::class.java)
                S0(intent, 10111)
            }
        }
        btnSearch = root.findViewById(R.id.btnSearch)
        // Receives this fragment, which is the ItemStore implementation.
        searchAdapter = SearchModel(E0(), this)

        // Scoped to this fragment through ViewModelProvider(this).
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

        // Every new view starts with the filters hidden, whatever collapsed held before.
        setCollapsed(true)

        if (getPreferences().getBoolean("two_columns", true)) {
            // Two columns in portrait, the configured column count in landscape
            val orientation = C0().resources.configuration.orientation
            var staggeredLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The ?: 4 fallback only covers a null preference; the stored default "4" gives
                // four columns, and "3" would give three spans.
                val columnsCount = getPreferences().getString("columns_count_landscape", "4")?.toInt() ?: 4
                staggeredLayoutManager = StaggeredGridLayoutManager(columnsCount, StaggeredGridLayoutManager.VERTICAL)
            }
            rvSearchContent.layoutManager = staggeredLayoutManager
            rvSearchContent.setHasFixedSize(true)
            rvSearchContent.adapter = searchAdapter
        } else {
            // A single-column list when two_columns is off; both branches attach the same adapter
            // with a fixed size.
            val layoutManager = LinearLayoutManager(t())
            rvSearchContent.layoutManager = layoutManager
            rvSearchContent.setHasFixedSize(true)
            rvSearchContent.adapter = searchAdapter
        }
        ivNoResult = root.findViewById(R.id.ivNoResult)
        tvNoResult = root.findViewById(R.id.tvNoResult)

        // The search starts from initialQuery before the field is filled; the field is set only
        // when the query is non-empty.
        search(initialQuery)

        if (initialQuery.length > 0) {etSearch.setText(initialQuery)}

        // Filters are read again from the current views on each press, so changes to the
        // checkboxes or radio take effect only here. U also reaches this through performClick.
        btnSearch.setOnClickListener {
            categories = getCategories(cbGeneral, cbAnime, cbPeople)
            purity = getPurity(cbSfw, cbSketchy, cbNsfw)
            sorting = presenter.readRadio(rgSorting)
            search(etSearch.text.toString())}

        return root
    }

    override fun f0() {
        super.f0()
    }

    override fun g0() {
        super.g0()
        // Also catches the UninitializedPropertyAccessException thrown if the views were never
        // bound. Any failure is printed and dropped, so nothing is saved on that pass.
        try {
            presenter.saveChoice(getPreferences(),
                    getCategories(cbGeneral, cbAnime, cbPeople),
                    getPurity(cbSfw, cbSketchy, cbNsfw))
            presenter.restoreRadio(getPreferences(), rgSorting)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun U(requestCode: Int, resultCode: Int, data: Intent?) {
        super.U(requestCode,resultCode,data)
        // All three launches in this class use request code 10111. Only a RESULT_OK reply puts
        // search_request in the field and clicks search, which reruns the search with the current
        // filters.
        if (resultCode == Activity.RESULT_OK && requestCode == 10111){
            val searchRequest = data!!.getStringExtra("search_request")
            etSearch.setText(searchRequest)
            btnSearch.performClick()
        }
    }

    /**
     * Collapsed hides the three labels, the radio group and all six checkboxes, and shows only
     * tvFilters. Expanded does the reverse. The arrow icon shows which state is current.
     */
    fun setCollapsed(c : Boolean) {
        collapsed = c
        if (collapsed) {
            ivCollapse.setImageDrawable(E0().getDrawable(R.drawable.ic_arrow_downward_black_24dp))
            tvPurityString.visibility = View.GONE
            tvCatsString.visibility = View.GONE
            tvSortingString.visibility = View.GONE
            rgSorting.visibility = View.GONE

            cbNsfw.visibility = View.GONE
            cbSketchy.visibility = View.GONE
            cbSfw.visibility = View.GONE

            cbPeople.visibility = View.GONE
            cbGeneral.visibility = View.GONE
            cbAnime.visibility = View.GONE

            tvFilters.visibility = View.VISIBLE
        } else {
            ivCollapse.setImageDrawable(E0().getDrawable(R.drawable.ic_arrow_upward_black_24dp))

            tvPurityString.visibility = View.VISIBLE
            tvCatsString.visibility = View.VISIBLE

            cbNsfw.visibility = View.VISIBLE
            cbSketchy.visibility = View.VISIBLE
            cbSfw.visibility = View.VISIBLE

            cbPeople.visibility = View.VISIBLE
            cbGeneral.visibility = View.VISIBLE
            cbAnime.visibility = View.VISIBLE

            tvFilters.visibility = View.GONE
            tvSortingString.visibility = View.VISIBLE
            rgSorting.visibility = View.VISIBLE
        }
    }

    lateinit var etSearch: EditText
    lateinit var rvSearchContent: RecyclerView
    lateinit var btnSearch: Button
    lateinit var cbGeneral: CheckBox
    lateinit var cbAnime: CheckBox
    lateinit var cbPeople: CheckBox
    lateinit var cbSfw: CheckBox
    lateinit var cbSketchy: CheckBox
    lateinit var cbNsfw: CheckBox
    lateinit var tvPurityString: TextView
    lateinit var tvCatsString: TextView
    lateinit var ivCollapse: ImageView
    lateinit var tvFilters: TextView
    lateinit var tvSortingString: TextView
    lateinit var rgSorting: RadioGroup
    /**
     * Holds the count from the latest search so the next search can detach it; null before the
     * first search.
     */
    var foundCount: LiveData<Int>? = null

    fun search(query: String) {
        // Any of the three settings may be null and is passed on as it is.
        val apiKey = getPreferences().getString("API_KEY", null)
        val atLeastConfig = getPreferences().getString("ATLEAST", null)
        val ratioConfig = getPreferences().getString("RATIOS", null)
        presenter.showMessage(E0(), query)
        presenter.applyConfig(viewModel, categories, purity, sorting, query, searchAdapter, apiKey, atLeastConfig, ratioConfig)
        // The previous search's count stops being observed, so only this search updates tvResult.
        foundCount?.removeObservers(N())
        // switchMap follows each new data source from sourceLiveData to its totalFound. For
        // example, a total of 42 shows as "42" followed by the images_found string.
        foundCount = viewModel.dataSourceFactory.sourceLiveData.switchMap(SearchDS::totalFound)
        foundCount!!.observe(N(), object : Observer<Int>{override fun onChanged(t: Int) {
                    tvResult.text = "$t${L(R.string.images_found)}" }
                })
    }

    fun getCategories(cbGeneral: CheckBox, cbAnime: CheckBox, cbPeople: CheckBox) : String {
        // The leading "" makes the sum a string concatenation rather than integer addition. For
        // example, General and People checked with Anime unchecked gives "101".
        return ("" +
                (if (cbGeneral.isChecked) 1 else 0) +
                (if (cbAnime.isChecked) 1 else 0) +
                (if (cbPeople.isChecked) 1 else 0))
    }

    fun getPurity(cbSfw: CheckBox, cbSketchy: CheckBox, cbNsfw: CheckBox) : String {
        // For example, only Sfw checked gives "100", the same as the default purity.
        return ("" +
                (if (cbSfw.isChecked) 1 else 0) +
                (if (cbSketchy.isChecked) 1 else 0) +
                (if (cbNsfw.isChecked) 1 else 0))
    }

    fun getPreferences(): SharedPreferences {
        return sharedPreferences
    }

    fun setEmptyState(empty: Boolean) {
        // True shows the no-result image and text and hides the list; false shows the list again.
        if (empty) {
            tvNoResult.visibility = View.VISIBLE
            ivNoResult.visibility = View.VISIBLE
            rvSearchContent.visibility = View.GONE
        } else {
            tvNoResult.visibility = View.GONE
            ivNoResult.visibility = View.GONE
            rvSearchContent.visibility = View.VISIBLE
        }
    }

    override fun Z(savedInstanceState: Bundle?) {
        super.Z(savedInstanceState)
        P0(true)
    }

    fun showToast(message: String) = Toast.makeText(t(), message, Toast.LENGTH_SHORT).show()
}
