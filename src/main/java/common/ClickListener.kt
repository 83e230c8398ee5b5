package common

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.bookmarks.ui.ImportPermissionListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import net.oblelia.simplewallpapers.fragments.BookmarksFragment

/**
 * Buttons of the bookmarks sheet: 0 exports the bookmarks, 1 imports a backup, 2 resets the date
 * filter and 3 shares the bookmarks file.
 */
class ClickListener(private val kind: Int, private val fragment: BookmarksFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.requireContext()
        when (kind) {
            // Exports what the list shows now; after a date filter that can be fewer than all
            // bookmarks.
            0 -> fragment.presenter.exportBookmarks(context, fragment.bookmarksAdapter.items)
            1 -> {
                // ImportPermissionListener opens the import screen once storage access is granted.
                fragment.permissionBuilder = Dexter.withContext(context)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(ImportPermissionListener(fragment))
                fragment.permissionBuilder.check()
            }
            2 -> {
                // Reset takes the full list from the view model; a list that has not loaded yet
                // counts as empty.
                val bookmarks = fragment.viewModel.bookmarks.value.orEmpty()
                fragment.bookmarksAdapter.updateWallpapers(bookmarks)
                fragment.setEmptyState(bookmarks.isEmpty())
                // Hides the sheet once the choice is applied.
                fragment.bottomBar.state = BottomSheetBehavior.STATE_HIDDEN
            }
            3 -> {
                // A given name puts the file under filesDir/WW, which the app's FileProvider serves.
                val file = fragment.presenter.getBookmarksFile(context, "Bookmarks.json")
                // Overwrites the same file on every share with the list as shown, filter included.
                file.writeText(Gson().toJson(fragment.bookmarksAdapter.items))
                val uri = FileProvider.getUriForFile(context, "net.oblelia.simplewallpapers.provider", file)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "application/json"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // The receiving app can read the URI only through this grant.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                fragment.startActivity(Intent.createChooser(intent, "Share bookmarks:"))
            }
        }
    }
}
