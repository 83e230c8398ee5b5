/*
 * Shows a paged list of wallpapers and routes the user's actions on them. onCreate reads the saved
 * filters from WallpaperPrefs and passes them to SearchViewModel.init. onCreateView binds the
 * views, picks a layout manager from shared preferences, and observes the current data source's
 * network state, which drives showState. As a RecordStore, the fragment asks for storage
 * permissions in save, opens one of two dialogs in update, and starts DetailActivity in remove;
 * onActivityResult turns that activity's result into a search navigation. `preferences` is
 * assigned in onCreate, so onCreateView, update and onActivityResult rely on onCreate having run
 * first.
 */
package net.oblelia.simplewallpapers.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.search.args.ActionGlobalSearchFragment
import app.adapter.MainAdapter
import app.contract.RecordStore
import app.contract.SettingsValidator
import app.bookmarks.ui.QuickActionsFragment
import app.bookmarks.ui.WallpaperDetailFragment
import app.model.LoadStatus
import app.model.NetworkState
import app.search.paging.SearchViewModel
import app.search.paging.WallpaperDataSource
import app.start.prefs.NavAction
import app.storage.DownloadPermissionListener
import app.storage.DownloaderImpl
import app.storage.MainResultObserver
import app.storage.WallpaperPrefs
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import net.oblelia.simplewallpapers.R
import net.oblelia.simplewallpapers.ui.detail.DetailActivity
import net.oblelia.simplewallpapers.ui.start.StartActivity
import androidx.preference.PreferenceManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : Fragment(), RecordStore<SettingsValidator> {

    /**
     * Resolved from Koin with synchronized lazy initialization, on the first read of
     * preferencesWrapper, which happens in onCreate.
     */
    private val preferencesLazy = inject<WallpaperPrefs>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val preferencesWrapper: WallpaperPrefs get() = preferencesLazy.value

    /** Fragment-scoped SearchViewModel — holds list and filter state */
    private val mainViewModelLazy = viewModel<SearchViewModel>()
    private val mainViewModel: SearchViewModel get() = mainViewModelLazy.value

    /**
     * Assigned only in onCreateView, and only when a network is active, so reading it when no
     * network was found throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MainAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var loadContentView: TextView
    private lateinit var siteErrorView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Default shared preferences, assigned in onCreate and read for the layout, dialog and search
     * settings.
     */
    lateinit var preferences: SharedPreferences

    /**
     * Replaced with a new builder on every save call.
     */
    private lateinit var permissionBuilder: DexterBuilder
    /**
     * Holds the isOnlyVertical setting read in onCreate and passed as the last argument to init.
     */
    private var networkFlag: Boolean = false

    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferences = PreferenceManager.getDefaultSharedPreferences(context)

        // A null preference value falls back to the default shown here. apikey falls back to an
        // empty string at the init call, while topRange, atleast and ratios are passed on exactly
        // as returned.
        val purity = preferencesWrapper.purityFilter() ?: "100"
        val sorting = preferencesWrapper.sortingOption() ?: "date_added"
        val order = preferencesWrapper.sortingOrder() ?: "desc"
        val topRange = preferencesWrapper.getStringValue("saved_top_range")
        val categories = preferencesWrapper.categoryFilter() ?: "111"
        val apikey = preferencesWrapper.getStringValue("API_KEY")
        val atleast = preferencesWrapper.getStringValue("ATLEAST")
        val ratios = preferencesWrapper.getStringValue("RATIOS")
        networkFlag = preferencesWrapper.isOnlyVertical()

        // Init search with current filters
        mainViewModel.init(categories, purity, sorting, order, apikey ?: "", topRange, atleast, ratios, networkFlag)
    }

    /**
     * Every branch sets all four views, so only one of three things is visible: the loading text
     * with the progress bar, the list, or the error text. For example, showState(ERROR, null)
     * shows "ERROR: \n Connection error".
     */
    fun showState(state: LoadStatus, msg: String? = null) {
        when (state) {
            LoadStatus.LOADING -> {
                loadContentView.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                siteErrorView.visibility = View.GONE
            }
            LoadStatus.DONE -> {
                loadContentView.visibility = View.GONE
                progressBar.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                siteErrorView.visibility = View.GONE
            }
            LoadStatus.ERROR -> {
                loadContentView.visibility = View.GONE
                progressBar.visibility = View.GONE
                recyclerView.visibility = View.GONE
                siteErrorView.visibility = View.VISIBLE
                siteErrorView.text = "ERROR: \n " + (msg ?: "Connection error")
            }
        }
    }

    /**
     * Built when the fragment is constructed, with this fragment passed in as its RecordStore.
     */
    var presenter: SettingsValidator = DownloaderImpl(this)

    override fun save(url: String, name: String) {
        // Requests both external-storage permissions through Dexter. The url and name go to
        // DownloadPermissionListener, which receives the outcome once check() runs.
        permissionBuilder = Dexter.withActivity(activity)
            .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
            .withListener(
                DownloadPermissionListener(
                    this, url, name
                )
            )

        permissionBuilder.check()
    }

    override fun update(path: String, thumb: String, name: String) {
        // The preview flag defaults to false, which opens QuickActionsFragment. When the flag is
        // true, WallpaperDetailFragment receives the same thumb value under the key "ratio"
        // instead of "thumb". Both dialogs share the tag "actions_fragment" on the child fragment
        // manager.
        if (preferences.getBoolean("long_press_with_preview_new", false)) {
            val dialog = WallpaperDetailFragment()
            val args = Bundle().apply {
                putString("id", path)
                putString("ratio", thumb)
                putString("name", name)
            }
            dialog.arguments = args
            dialog.show(childFragmentManager, "actions_fragment")
        } else {
            val dialog = QuickActionsFragment()
            val args = Bundle().apply {
                putString("id", path)
                putString("thumb", thumb)
                putString("name", name)
            }
            dialog.arguments = args
            dialog.show(childFragmentManager, "actions_fragment")
        }
    }

    override fun remove(id: String) {
        // Request code 10111 must match the check in onActivityResult, or the returned search
        // request is ignored.
        val intent = Intent(context, DetailActivity::class.java).apply {
            putExtra("ID_INTENT", id)
        }
        startActivityForResult(intent, 10111)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 10111 is handled. The code expects DetailActivity to
        // return an Intent with that result, because a null data makes the !! throw.
        if (resultCode == Activity.RESULT_OK && requestCode == 10111) {
            val searchRequest: String? = data!!.getStringExtra("search_request")
            // Category and purity keys default to "111" and "100". The host activity must be
            // StartActivity, or the cast throws ClassCastException.
            val prefs = preferences.getString(
                "SAVED_CATS_SEARCH",
                "111"
            )
            val puritySearch = preferences.getString(
                "SAVED_PURITY_SEARCH",
                "100"
            )
            (activity as StartActivity).navigateWithAction(
                ActionGlobalSearchFragment(
                    searchRequest, 
                    prefs ?: "111", 
                    puritySearch ?: "100"
                ),
                NavAction.Search.INSTANCE
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        val rootLayout: ConstraintLayout = view.findViewById(R.id.fragment_main)
        loadContentView = view.findViewById(R.id.tvLoadContent)
        siteErrorView = view.findViewById(R.id.tvSiteError)
        progressBar = view.findViewById(R.id.pbLoadContent)
        recyclerView = view.findViewById(R.id.rvMainList)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh)

        // Starts in the loading state, so the list stays hidden until the network-state observer
        // reports DONE.
        showState(LoadStatus.LOADING)
        // "two_columns" defaults to true. In landscape the span count comes from a string
        // preference parsed with toInt, so "3" gives three staggered columns, and a non-numeric
        // value throws NumberFormatException. Portrait always uses two columns.
        if (preferences.getBoolean("two_columns", true)) {
            val orientation = requireActivity().resources.configuration.orientation
            val layoutManager = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val count =
                    preferences.getString("columns_count_landscape", "4")?.toInt() ?: 4
                StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL)
            } else {
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)
        } else {
            val layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)
        }
        // switchMap moves the observer to the networkState of each new data source the factory
        // emits, so after a refresh the status follows the current source rather than the old one.
        val networkState: LiveData<NetworkState> =
            Transformations.switchMap(mainViewModel.dataSourceFactory.sourceLiveData, WallpaperDataSource::networkState)
        networkState.observe(viewLifecycleOwner, Observer {
            when (it) {
                NetworkState.DONE_STATE -> showState(LoadStatus.DONE, null)
                NetworkState.LOADING_STATE -> showState(LoadStatus.LOADING, null)
                else -> showState(LoadStatus.ERROR, it.message)
            }
        })
        // Requires the fragment to be attached. A null context makes the cast to
        // ConnectivityManager throw.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo means no network. In that case no adapter is created and the
        // paged list is not observed, so the error view shows the default message.
        if (connectivityManager.activeNetworkInfo != null) {
            adapter = MainAdapter(requireContext(), this)
            recyclerView.adapter = adapter
            mainViewModel.pagedList.observe(viewLifecycleOwner, MainResultObserver(this))
        } else {
            showState(LoadStatus.ERROR, null)
        }
        // A refresh rebuilds the category and purity keys from StartActivity's toggle fields and
        // applies them through applySortFromDrawer. drawer must be non-null here. The spinner is
        // cleared right away rather than when loading finishes.
        swipeRefreshLayout.setOnRefreshListener {
            val activity = this@MainFragment.activity as StartActivity
            val cats = activity.buildCategoriesKey(
                activity.general, 
                activity.anime, 
                activity.people
            )
            val purity = activity.buildPurityKey(
                activity.sfw, 
                activity.sketchy, 
                activity.nsfw
            )
            activity.applySortFromDrawer(cats, purity, activity.drawer!!)
            swipeRefreshLayout.isRefreshing = false
        }
        return view
    }

}
