/*
 * Lets the user enter a username, save it in SharedPreferences and load that user's collections
 * through CollectionsViewModel. onCreateView binds the views, observes the collections and error
 * LiveData, restores any saved username and then triggers the search button itself. One nested
 * click listener class serves all three clickable views by switching on an integer code. It
 * reaches back into the fragment's prefs, viewModel and views.
 */
package net.oblelia.simplewallpapers.ui.collections.get

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collections.viewmodel.CollectionsObserver
import app.collections.viewmodel.CollectionsViewModel
import app.collections.viewmodel.DismissClickListener
import app.collections.viewmodel.loadCollections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.oblelia.simplewallpapers.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AlertShowListener
import unnamed.CancelListener
import unnamed.showToast

class CollectionsFragment : Fragment() {
    private val viewModel by viewModel<CollectionsViewModel>()
    private val prefs by inject<SharedPreferences>()

    /**
     * Assigned in onCreateView; reading any of these before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var etUserName: EditText
    lateinit var btnSaveName: Button
    lateinit var btnFindCollections: Button
    lateinit var tvErrorMessage: TextView
    lateinit var rvCollections: RecyclerView
    lateinit var ivInfo: ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(R.layout.fragment_collections, container, false)

        etUserName = root.findViewById(R.id.collectionEtUsername)
        btnSaveName = root.findViewById(R.id.collectionSaveName)
        btnFindCollections = root.findViewById(R.id.collectionFindCollections)
        tvErrorMessage = root.findViewById(R.id.collectionErrorMessage)
        rvCollections = root.findViewById(R.id.collectionRecycler)
        ivInfo = root.findViewById(R.id.collectionInfo)

        val rvManager = LinearLayoutManager(context)
        rvCollections.layoutManager = rvManager

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
        // fragment lives on.
        viewModel.collections.observe(viewLifecycleOwner, CollectionsObserver(this))

        // Must run after the views are bound, since it writes etUserName and clicks
        // btnFindCollections.
        setUserName()

        // errorRes carries a string resource id; null clears the message.
        viewModel.errorRes.observe(viewLifecycleOwner) { error ->
            if (error != null) tvErrorMessage.text = getString(error)
            else tvErrorMessage.text = ""
        }

        // Every button gets the same listener class; the code argument picks what onClick does.
        btnFindCollections.setOnClickListener(
            CollectionsClickListener(CollectionsClickListener.DEFAULT_CODE, this)
        )
        btnSaveName.setOnClickListener(
            CollectionsClickListener(CollectionsClickListener.CLICK_SAVE_NAME, this)
        )
        ivInfo.setOnClickListener(
            CollectionsClickListener(CollectionsClickListener.CLICK_INFO_SHOW, this)
        )

        return root
    }

    private fun setUserName() {
        // Same key that CLICK_SAVE_NAME writes.
        val username = prefs.getString("collection_username", null)
        // Both null and "" skip the automatic search.
        if (username.isNullOrEmpty().not()) {
            etUserName.setText(prefs.getString("collection_username", ""))
            // Search the saved user's collections once the screen is set up
            lifecycleScope.launch {
                // The coroutine runs in lifecycleScope, so it is cancelled if the fragment is
                // destroyed before the delay ends.
                delay(100)
                // Goes through the DEFAULT_CODE listener, so the automatic search follows the same
                // path as a manual tap, API key lookup included.
                btnFindCollections.performClick()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * As a nested Kotlin class it can read the fragment's private prefs and viewModel.
     */
    class CollectionsClickListener(val type: Int, val fragment: CollectionsFragment):
        View.OnClickListener {

        override fun onClick(v: View) {
            when(type) {
                DEFAULT_CODE ->  {
                    // The key is read on every click and may be null; it is passed on unchanged.
                    val key = fragment.prefs.getString("API_KEY", null)
                    // Launched in the view model's scope rather than the fragment's, so the load
                    // is not tied to this view's lifecycle.
                    fragment.viewModel.scope.launch {
                        // Uses the text currently in the field, not the saved username.
                        fragment.viewModel.loadCollections(fragment.etUserName.text.toString(), key)
                    }
                }
                CLICK_SAVE_NAME -> {
                    val editor = fragment.prefs.edit()
                    // On empty text only a warning toast is shown; nothing is put into the editor,
                    // so any previously saved name stays.
                    if (fragment.etUserName.text.isNullOrEmpty().not()) {
                        editor.putString(
                            "collection_username",
                            fragment.etUserName.text.toString()
                        )
                        fragment.requireContext()
                            .showToast(fragment.getString(R.string.username_saved))
                    }
                    else fragment.requireContext()
                        .showToast(fragment.getString(R.string.username_required))
                    // Runs in both branches; apply writes asynchronously.
                    editor.apply()
                }
                CLICK_INFO_SHOW -> {
                    val context = fragment.requireContext()
                    val title = fragment.getString(R.string.collection_info_title)
                    val message = fragment.getString(R.string.collection_info_text)
                    val builder = AlertDialog.Builder(context)
                    // The cast selects the View overload of setView.
                    builder.setView(null as View?)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setNegativeButton(android.R.string.cancel, CancelListener)
                    builder.setPositiveButton(android.R.string.ok, DismissClickListener.instance)
                    val dialog = builder.create()
                    // Set before show so the listener is in place when the dialog appears.
                    dialog.setOnShowListener(AlertShowListener(context, dialog))
                    dialog.show()
                }
            }
        }

        companion object {
            /**
             * when has no else branch, so a code other than these three makes onClick do nothing.
             */
            const val DEFAULT_CODE = 0
            const val CLICK_SAVE_NAME = 1
            const val CLICK_INFO_SHOW = 2
        }
    }

}
