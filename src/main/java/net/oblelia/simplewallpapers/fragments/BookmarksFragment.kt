/*
 * Shows the saved wallpaper bookmarks in a list and lets the user open, delete, date-filter,
 * present and import them. d0 inflates the layout, binds the widgets, gets the database view model
 * and wires the bottom sheet buttons, and only then builds the RecyclerView, whose adapter is fed
 * by the view model's bookmarks LiveData. Item taps arrive through showItem and hideItem, a
 * date-range dialog swaps the list for a one-off database query, and U handles results sent back
 * from other screens. The bottom sheet state is shared by these paths: while the sheet is
 * expanded, an item tap only hides it.
 */
package net.oblelia.simplewallpapers.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.search.args.ActionGlobalSearchFragment
import app.adapter.BookmarksAdapter
import app.bookmarks.db.BookmarksViewModel as DbViewModel
import app.bookmarks.db.WallpaperDbItem
import app.bookmarks.ui.BookmarkDeleteListener
import app.bookmarks.ui.FirstRunDismissListener
import app.contract.BookmarksPresenter
import app.contract.ResultsView
import app.wallpaper.io.BookmarkManager
import app.start.prefs.NavAction

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.DexterBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar

import androidx.appcompat.app.AlertDialog
import m.o.b.m_2

import net.oblelia.simplewallpapers.R
import net.oblelia.simplewallpapers.activities.PresentationModeActivity
import net.oblelia.simplewallpapers.ui.detail.DetailActivity
import net.oblelia.simplewallpapers.ui.start.StartActivity

import io.reactivex.exceptions.Exceptions

import ru.slybeaver.slycalendarview.SlyCalendarDialog

import unnamed.AlertShowListener
import unnamed.CancelListener
import common.ClickListener

/**
 * Acts as the results view for its presenter and as the callback of the calendar dialog, so date
 * picks come back through onDataSelected and onCancelled.
 */
class BookmarksFragment : m_2(), ResultsView<BookmarksPresenter>, SlyCalendarDialog.Callback {

    // Presenter instance
    var presenter: BookmarksPresenter = BookmarkManager(this)

    // Widgets
    lateinit var rvBookmarks: RecyclerView
    lateinit var pbLoadingBookmarks: ProgressBar
    lateinit var tvLoadingBookmarks: TextView
    lateinit var tvNoBookmarks: TextView
    lateinit var llBottomBar: ConstraintLayout
    lateinit var btnExportBookmarks: Button
    lateinit var btnImportBookmarks: Button
    lateinit var btnShareBookmarks: Button
    lateinit var btnDeleteAllBookmarks: Button
    lateinit var btnResetDateFilter: Button

    /**
     * Every lateinit field below that is used here is assigned in d0, so calling setLoading,
     * setEmptyState, showItem or loadBookmarks before d0 has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DbViewModel
    lateinit var sharedPreferences: SharedPreferences
    lateinit var bottomBar: BottomSheetBehavior<ConstraintLayout>
    lateinit var clBookmarks: ConstraintLayout
    lateinit var bookmarksAdapter: BookmarksAdapter
    lateinit var permissionBuilder: DexterBuilder

    /**
     * Messages are anchored to clBookmarks; with a null listener, Snackbar.setAction leaves the
     * undo button hidden, which is how plain notices are shown.
     */
    override fun showMessage(message: String, undoClickListener: View.OnClickListener?) {
        Snackbar.make(clBookmarks, message, Snackbar.LENGTH_LONG).run {
            setAction(L(R.string.str_undo), undoClickListener)
            show()
        }
    }

    override fun c0(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_bookmarks, menu)
    }

    /**
     * Every branch falls through to return false, including unknown item ids.
     */
    override fun m0(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.mnu_date_filter -> {
                // Range mode rather than single-date mode, so the callback may get a second date;
                // a null second date is handled as a one-day pick.
                val calendarDialog = SlyCalendarDialog()
                calendarDialog.apply {
                    setSingle(false)
                    setCallback(this@BookmarksFragment)
                }.show(C(), "calendar")
            }

            R.id.mnu_bookmark_opts -> {
                bottomBar.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Launches presentation mode activity
            R.id.mnu_presentation_mode -> {
                Intent(t(), PresentationModeActivity::class.java).apply {
                    // Copies whatever the adapter holds at that moment, so after a date filter
                    // only the filtered bookmarks are sent.
                    putParcelableArrayListExtra("BOOKMARK_ITEMS", ArrayList(bookmarksAdapter.items))
                }.also {
                    R0(it)
                }
            }
        }
        return false
    }

    /**
     * Sets up Bookmarks recyclerview.
     * Called in onCreateView
     * @param recyclerView The RecyclerView
     */
    fun setupRecyclerView(recyclerView: RecyclerView) {
        // With reverseLayout, adapter position 0 is drawn at the bottom and the last item at the
        // top; stackFromEnd then pins a short list to the top edge.
        val lm = LinearLayoutManager(t())
        lm.stackFromEnd = true
        lm.reverseLayout = true
        recyclerView.layoutManager = lm
        recyclerView.setHasFixedSize(true)

        // The adapter starts empty and must be assigned before loadBookmarks, because the observer
        // reads it through getAdapter.
        bookmarksAdapter = BookmarksAdapter(E0(), this, emptyList())
        recyclerView.adapter = bookmarksAdapter
        loadBookmarks()
    }

    /**
     * Observes the bookmarks LiveData from viewModel
     * and passes the bookmarks to the adapter
     */
    fun loadBookmarks() {
        // On every emission the loading views are hidden first, then the list is pushed and the
        // empty state decided; this order matters because setLoading(false) shows the list, which
        // setEmptyState(true) hides again. A later emission also overwrites any list the date
        // filter placed in the adapter.
        viewModel.bookmarks.observe(N(), Observer {
            setLoading(false)
            getAdapter(this).updateWallpapers(it)
            if (getAdapter(this).items.isEmpty()) setEmptyState(true) else setEmptyState(false)
        })
    }

    override fun Z(savedInstanceState: Bundle?) {
        super.Z(savedInstanceState)
        // Enables the options menu
        if (!Q) {
            Q = true
            if (O() && !M) {
                G.k()
            }
        }
    }

    override fun d0(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_bookmarks, container, false).apply {
            rvBookmarks = findViewById(R.id.rvBookmarks)
            pbLoadingBookmarks = findViewById(R.id.pbLoadingBookmarks)
            tvLoadingBookmarks = findViewById(R.id.tvLoadingBookmarks)
            tvNoBookmarks = findViewById(R.id.tvNoBookmarks)
            clBookmarks = findViewById(R.id.clBookmarks)
            llBottomBar = findViewById(R.id.bottom_sheet)
            btnExportBookmarks = findViewById(R.id.btnExportBookmarks)
            btnImportBookmarks = findViewById(R.id.btnImportBookmarks)
            btnShareBookmarks = findViewById(R.id.btnShare)
            btnDeleteAllBookmarks = findViewById(R.id.btnDeteteAllBookmarks)
            btnResetDateFilter = findViewById(R.id.btnResetDateFilter)
        }

        // Inits viewmodel object
        viewModel = ViewModelProvider(this).get(DbViewModel::class.java)

        // Initialise BottomSheetBehavior
        bottomBar = BottomSheetBehavior.from(llBottomBar)
        // Starts hidden; the bookmark options menu item expands it.
        bottomBar.state = BottomSheetBehavior.STATE_HIDDEN

        // Delete all bookmarks listener
        btnDeleteAllBookmarks.setOnClickListener(BookmarkDeleteListener(this))

        // Shared prefs
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(t())

        // A missing key counts as a first run, so the dialog appears on every inflation until the
        // flag is stored as false; only the OK button's listener is given the preferences.
        if (sharedPreferences.getBoolean("IS_FIRST_RUN", true)) {
            val context = E0()
            val builder = AlertDialog.Builder(context)
            // Dialog title and message
            builder.setView(null as View?)
            builder.setTitle(L(R.string.important_message_title))
            builder.setMessage(L(R.string.important_message))
            builder.setNegativeButton(android.R.string.cancel, CancelListener)
            builder.setPositiveButton(android.R.string.ok, FirstRunDismissListener(sharedPreferences))
            val dialog = builder.create()
            dialog.setOnShowListener(AlertShowListener(context, dialog))
            dialog.show()
        }

        // Shows the loading views until the first LiveData emission calls setLoading(false).
        setLoading(true)

        // Sets up bookmarks recycler view
        setupRecyclerView(rvBookmarks)

        // Each bottom sheet button gets the same listener class, told apart by the integer passed
        // with this fragment.
        btnExportBookmarks.setOnClickListener(ClickListener(0, this))

        btnImportBookmarks.setOnClickListener(ClickListener(1, this))

        btnResetDateFilter.setOnClickListener(ClickListener(2, this))

        // Share button click listener
        btnShareBookmarks.setOnClickListener(ClickListener(3, this))

        return rootView
    }

    /**
     * Private accessors used by the lambdas below to reach the adapter and view model of a given
     * fragment.
     */
    companion object {
        private fun getAdapter(bookmarksFragment: BookmarksFragment) =
            bookmarksFragment.bookmarksAdapter

        private fun getViewModel(bookmarksFragment: BookmarksFragment) = bookmarksFragment.viewModel

        const val DEFAULT_FLAG = 0
    }

    override fun f0() {
        S = true
    }

    /**
     * Only the list and the loading views are switched; the empty-state text is left as it is.
     */
    override fun setLoading(state: Boolean) {
        if (state) {
            rvBookmarks.visibility = View.GONE
            tvLoadingBookmarks.visibility = View.VISIBLE
            pbLoadingBookmarks.visibility = View.VISIBLE
        } else {
            rvBookmarks.visibility = View.VISIBLE
            tvLoadingBookmarks.visibility = View.GONE
            pbLoadingBookmarks.visibility = View.GONE
        }
    }

    fun showToast(text: String) {
        Toast.makeText(E0(), text, Toast.LENGTH_LONG).show()
    }

    /**
     * Only the list and the empty-state text are switched; the loading views are left as they are.
     */
    override fun setEmptyState(state: Boolean) {
        if (state) {
            rvBookmarks.visibility = View.GONE
            tvNoBookmarks.visibility = View.VISIBLE
        } else {
            rvBookmarks.visibility = View.VISIBLE
            tvNoBookmarks.visibility = View.GONE
        }
    }

    /**
     * The request code 10111 is matched again in U, where the detail screen's result can start a
     * search.
     */
    override fun showItem(wallpaperDbItem: WallpaperDbItem) {
        if (bottomBar.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomBar.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            Intent(t(), DetailActivity::class.java).apply {
                putExtra("ID_INTENT", wallpaperDbItem.id)
            }.also { intent ->
                S0(intent, 10111)
            }
        }
    }

    /**
     * Deletion happens only after the user confirms in the dialog; cancelling changes nothing.
     */
    override fun hideItem(wallpaperDbItem: WallpaperDbItem) {
        if (bottomBar.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomBar.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            val context = E0()
            val title = L(R.string.deleting_bookmark)
            val message = L(R.string.deleting_bookmark_text)
            // Deletes through the view model, then offers undo, which re-adds the same item object
            // and shows a confirmation without an undo action.
            val deleteListener = DialogInterface.OnClickListener { _, _ ->
                getViewModel(this@BookmarksFragment).deleteBookmark(wallpaperDbItem)
                showMessage(
                    L(R.string.deleted_bookmark),
                    View.OnClickListener {
                        getViewModel(this@BookmarksFragment).addBookmark(wallpaperDbItem)
                        showMessage(L(R.string.bookmark_restored), null)
                    }
                )
            }
            val builder = AlertDialog.Builder(context)
            // Dialog title and message
            builder.setView(null as View?)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setNegativeButton(android.R.string.cancel, CancelListener)
            builder.setPositiveButton(android.R.string.ok, deleteListener)
            val dialog = builder.create()
            dialog.setOnShowListener(AlertShowListener(context, dialog))
            dialog.show()
        }
    }

    /**
     * Cancelling the calendar keeps whatever list is currently shown.
     */
    override fun onCancelled() {
    }

    @SuppressLint("CheckResult")
    override fun onDataSelected(
        firstDate: Calendar?,
        secondDate: Calendar?,
        hours: Int,
        minutes: Int
    ) {

        // Uses the default locale and time zone, and is used only to build the toast that shows
        // the queried range.
        val sdf = SimpleDateFormat("dd/MM/yy HH:mm")

        // The lower bound is the first date's epoch milliseconds minus 16800000; a null first date
        // throws here. For example, a first date of 1000000000 ms gives a lower bound of
        // 983200000.
        val firstDateCalendar = firstDate!!.time.time - 16800000
        Log.d("LOG", firstDate.time.time.toString())

        // Both branches run the same query and observer and differ only in the upper bound.
        if (secondDate != null) {

            // With a second date of 1200000000 ms the upper bound is 1300000000, so the range
            // queried is 983200000 to 1300000000 in the example above.
            val secondDateCalendar = secondDate.time.time + 100000000

            // The query runs on the io scheduler, and SingleObserveOn below hands the result to
            // the observer on the main thread, where views may be touched.
            val single = viewModel.dao.getByDateRange(firstDateCalendar, secondDateCalendar)
                .subscribeOn(Schedulers.io())
            val mainThread = AndroidSchedulers.mainThread()
            val observer = ConsumerSingleObserver<List<WallpaperDbItem>>(
                Consumer<List<WallpaperDbItem>> {
                    // On an empty result only the empty-state text is shown and the adapter keeps
                    // its previous items; otherwise the toast and the new list are shown.
                    if (it.isEmpty()) setEmptyState(true) else {
                        setEmptyState(false)
                        showToast("${sdf.format(firstDateCalendar)} - ${sdf.format(secondDateCalendar)}")
                        getAdapter(this@BookmarksFragment).updateWallpapers(it)
                    }
                }, Consumer<Throwable> {
                    showToast("Can't filter date")
                }
            )
            // Delivers the result on the main thread
            try {
                // A NullPointerException passes through unchanged; any other failure is handed to
                // Exceptions.throwIfFatal and rethrown wrapped as a NullPointerException with the original as its
                // cause, so callers see one exception type.
                SingleObserveOn(single, mainThread).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                val npe = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
            // Runs right after subscribing, before the query result arrives, because the work is
            // asynchronous.
            bottomBar.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            // Without a second date the upper bound comes from the first date: 1000000000 ms gives
            // 1100000000, so the range is 983200000 to 1100000000.
            val secondDateCalendar = firstDate.time.time + 100000000
            val single = viewModel.dao.getByDateRange(firstDateCalendar, secondDateCalendar)
                .subscribeOn(Schedulers.io())
            val mainThread = AndroidSchedulers.mainThread()
            val observer = ConsumerSingleObserver<List<WallpaperDbItem>>(
                Consumer<List<WallpaperDbItem>> {
                    if (it.isEmpty()) setEmptyState(true) else {
                        setEmptyState(false)
                        showToast("${sdf.format(firstDateCalendar)} - ${sdf.format(secondDateCalendar)}")
                        getAdapter(this@BookmarksFragment).updateWallpapers(it)
                    }
                }, Consumer<Throwable> {
                    showToast("Can't filter date")
                }
            )
            // Delivers the result on the main thread
            try {
                SingleObserveOn(single, mainThread).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                val npe = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
            bottomBar.state = BottomSheetBehavior.STATE_HIDDEN

        }
    }

    /**
     * Both handled request codes act only on RESULT_OK; other results and codes are ignored here.
     */
    override fun U(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        super.U(requestCode, resultCode, resultIntent)

        if (resultCode == Activity.RESULT_OK) {

            // Search requested from the detail screen
            if (requestCode == 10111) {
                // A successful result from the detail screen must carry an Intent, otherwise the
                // !! throws; the search term itself may be null.
                resultIntent!!.apply {
                    val searchTerm = getStringExtra("search_request")
                    // The cast throws ClassCastException if this fragment is hosted by any other
                    // activity.
                    val activity = p() as StartActivity
                    // The default is used both when the key is missing and when it is stored as
                    // null, so the search action always gets non-null category and purity strings.
                    val categories =
                        sharedPreferences.getString("SAVED_CATS_SEARCH", "111") ?: "111"
                    val purity =
                        sharedPreferences.getString("SAVED_PURITY_SEARCH", "100") ?: "100"
                    val action = ActionGlobalSearchFragment(searchTerm, categories, purity)
                    activity.navigateWithAction(action, NavAction.Search.INSTANCE)
                }
            }

            // Import bookmarks activity
            if (requestCode == 10114) {
                try {
                    // A missing list shows the insert error; an IllegalStateException while
                    // reading or importing shows the wrong-format message, and any other exception
                    // propagates.
                    resultIntent!!.getParcelableArrayListExtra<WallpaperDbItem>("BOOKMARK_ITEMS")
                        ?.also {
                            presenter.importBookmarks(E0(), it, viewModel)
                        } ?: kotlin.run {
                        showMessage(
                            L(R.string.error_inserting_bookmarks),
                            null
                        )
                    }
                } catch (e: IllegalStateException) {
                    showMessage(
                        L(R.string.bookmark_wrong_format),
                        null
                    )
                }
            }

        }
    }

}
