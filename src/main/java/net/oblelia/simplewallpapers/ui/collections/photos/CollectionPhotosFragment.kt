/*
 * Shows a collection's photos as a paged staggered grid, with loading and error views around it.
 * onCreateView binds the views and sets the column count. It then builds the paged LiveData into
 * the view model and follows the current data source's network state to choose which views are
 * visible. The list is observed, and the adapter attached, only when an active network exists;
 * otherwise the error view shows at once. A returned search result is turned into search
 * navigation on the start activity, using the saved category and purity settings. Every visibility
 * change goes through updateViewState.
 */
package net.oblelia.simplewallpapers.ui.collections.photos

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
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.navigation.NavArgsLazy
import androidx.paging.PagedList
import androidx.paging.toLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.search.args.ActionGlobalSearchFragment
import app.paging.collections.UserWallpaperFactory as CollectionPhotosDataSourceFactory
import app.model.LoadStatus
import app.model.NetworkState
import app.ui.collection.photos.CollectionArgs
import app.ui.collection.photos.CollectionViewModel
import app.ui.collection.photos.PhotosAdapter
import app.ui.collection.photos.PagingDataObserver as RequestListObserver
import app.start.prefs.NavAction
import net.oblelia.simplewallpapers.R
import net.oblelia.simplewallpapers.ui.start.StartActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectionPhotosFragment : Fragment() {
    val viewModel: CollectionViewModel by viewModel()

    val preferences: SharedPreferences by inject()

    /**
     * Arguments are read lazily from the fragment's bundle; requireArguments throws if the
     * fragment was created without one.
     */
    private val args: CollectionArgs by NavArgsLazy(CollectionArgs::class) { requireArguments() }

    private lateinit var tvErrorMessage: TextView
    private lateinit var tvLoading: TextView
    private lateinit var pbLoading: ProgressBar
    private lateinit var rvItems: RecyclerView
    /**
     * Assigned only on the connected path in onCreateView, so reading it after an offline start
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: PhotosAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {// Make sure the request was successful
            // Any other result or request code is ignored; the returned intent is asserted
            // non-null before its extra is read.
            resultCode == Activity.RESULT_OK && requestCode == 10111 -> {
                val searchRequest = data!!.getStringExtra("search_request")

                // The elvis fallbacks below repeat these defaults only because getString is typed
                // as nullable.
                val cats = preferences.getString("SAVED_CATS_SEARCH", "111")
                val purity = preferences
                    .getString("SAVED_PURITY_SEARCH", "100")

                (activity as StartActivity).navigateWithAction(
                    ActionGlobalSearchFragment(
                        searchRequest,
                        cats ?: "111",
                        purity ?: "100"
                    ),
                    NavAction.Search.INSTANCE
                )
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_collection_photos, container, false)

        tvErrorMessage = view.findViewById(R.id.collphotosTvError)
        tvLoading = view.findViewById(R.id.collphotosTvLoading)
        pbLoading = view.findViewById(R.id.collphotosPbLoading)
        rvItems = view.findViewById(R.id.collphotosRecyclerView)

        val activity: Activity = requireActivity()

        // Landscape takes its span count from a string preference; every other orientation uses 2
        // columns. A stored "3" gives 3 spans and an absent key gives 4; a non-numeric value makes
        // toInt throw NumberFormatException.
        val staggeredGridLayoutManager: StaggeredGridLayoutManager = when (
            activity.resources
                ?.configuration
                ?.orientation
        ) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                val spany =
                    preferences
                        .getString("columns_count_landscape", "4")?.toInt()
                        ?: 4
                StaggeredGridLayoutManager(spany, LinearLayout.VERTICAL)
            }
            else -> StaggeredGridLayoutManager(2, LinearLayout.VERTICAL)
        }

        rvItems.layoutManager = staggeredGridLayoutManager

        // This must run before the switchMap below, because createPagedList assigns the
        // viewModel.factory that it reads.
        viewModel.photos = createPagedList()

        // switchMap moves to the networkState of each new data source the factory emits, so state
        // from an invalidated source stops reaching the view.
        val switchMap =
            Transformations.switchMap(viewModel.factory.sourceLiveData) { it.networkState }
        switchMap.observe(
            viewLifecycleOwner,
            Observer {
                // DONE shows the list, LOADING shows the spinner, and any other state counts as an
                // error that carries its own message.
                when {
                    (it == NetworkState.DONE_STATE) -> updateViewState(LoadStatus.DONE)
                    it != NetworkState.LOADING_STATE -> updateViewState(LoadStatus.ERROR, it.message)
                    else -> updateViewState(LoadStatus.LOADING)
                }
            }

        )
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo

        // With no active network the paged list is never observed here, so no load starts, and the
        // error text falls back to "Connection error".
        if /*connection*/ (networkInfo != null) {
            adapter = PhotosAdapter(requireContext(), this)
            rvItems.adapter = adapter

            viewModel.photos.observe(viewLifecycleOwner, RequestListObserver(this))

        } else {
            updateViewState(LoadStatus.ERROR)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Builds the data source factory for this collection and the paged list on top of it
    private fun createPagedList() = run {
        // A missing key stays null and is passed to the factory unchanged.
        val apiKey = preferences.getString("API_KEY", null)
        viewModel.factory = CollectionPhotosDataSourceFactory(
            args.username,
            args.collectionId,
            apiKey,
            viewModel.scope,
            viewModel.apiLazy.value as app.api.CollectionsApi
        )
        // The paged LiveData's output goes through this mapping before it becomes the view model's
        // photos.
        Transformations.map(viewModel.factory.toLiveData(getPagedListConfig())) { m.u.c0(it) }
    }

    private fun getPagedListConfig(): PagedList.Config {
        // Example: pageSize 20 gives an initial load hint of 60 and a prefetch distance of 20.
        // Placeholders are off and the maximum size is unbounded. Values below 1 fail the require
        // with IllegalArgumentException.
        val pageSize = viewModel.pageSize
        require(pageSize >= 1) { "Page size must be a positive number" }
        val initialLoadSizeHint = pageSize * 3

        if (pageSize == 0) {
            throw IllegalArgumentException(
                "Placeholders and prefetch are the only ways" +
                    " to trigger loading of more data in the PagedList" +
                    ", so either placeholders must be enabled" +
                    ", or prefetch distance must be > 0."
            )
        }

        return PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(initialLoadSizeHint)
            .setEnablePlaceholders(false)
            .setPrefetchDistance(pageSize)
            .setMaxSize(Integer.MAX_VALUE)
            .build()
    }

    /**
     * The view references are lateinit, so this may only be called after onCreateView has bound
     * them; msg is used only in the ERROR state.
     */
    fun updateViewState(state: LoadStatus, msg: String? = null) {
        when (state) {
            LoadStatus.DONE -> {
                tvLoading.visibility = View.GONE
                pbLoading.visibility = View.GONE
                rvItems.visibility = View.VISIBLE
                tvErrorMessage.visibility = View.GONE
            }
            LoadStatus.LOADING -> {
                tvLoading.visibility = View.VISIBLE
                pbLoading.visibility = View.VISIBLE
                rvItems.visibility = View.GONE
                tvErrorMessage.visibility = View.GONE
            }
            LoadStatus.ERROR -> {
                tvLoading.visibility = View.GONE
                pbLoading.visibility = View.GONE
                rvItems.visibility = View.GONE
                tvErrorMessage.visibility = View.VISIBLE
                // For example, msg "Timeout" shows "Error: " on one line and " Timeout" on the
                // next.
                tvErrorMessage.text = "Error: \n ${msg ?: "Connection error"}"
            }
        }
    }
}
