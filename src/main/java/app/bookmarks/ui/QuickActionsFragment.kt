/*
 * Bottom sheet offering download, set-as-wallpaper, crop and share actions for one wallpaper whose
 * id and name come from the fragment arguments. onCreateView binds the views, hides the actions
 * and asks for storage permissions. The actions appear only once every requested permission is
 * granted. Each button hands the id to the presenter, which downloads the image and reports a
 * local file path to a callback that starts the next screen or the share chooser. The set and crop
 * screens report back through onActivityResult, which shows a confirmation toast.
 */
package app.bookmarks.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.contract.ImportRequester
import app.contract.ItemMarker
import app.wallpaper.io.WallpaperDetailPresenter
import app.wallpaper.io.WallpaperDownloader
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import net.oblelia.simplewallpapers.R
import net.oblelia.simplewallpapers.ui.detail.CropActivity
import net.oblelia.simplewallpapers.ui.detail.SetWallpaperActivity

class QuickActionsFragment : BottomSheetDialogFragment(), ItemMarker<ImportRequester> {

    private lateinit var btnQuickDownload: Button
    private lateinit var btnQuickSet: Button
    private lateinit var btnQuickCrop: Button
    private lateinit var btnQuickShare: Button
    private lateinit var tvQuickPermission: TextView
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Defaults to a WallpaperDownloader bound to this fragment; because it is a var, it can be
     * swapped, and each click reads whatever instance is current at that moment.
     */
    var presenter: ImportRequester = WallpaperDownloader(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing id or name arrives as null and is passed on as an empty string below;
        // requireArguments throws if the fragment was created without arguments.
        val id = requireArguments().getString("id")
        val name = requireArguments().getString("name")
        requireArguments().getString("thumb")

        val view = inflater.inflate(R.layout.item_bottom_actions, container, false)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        btnQuickDownload = view.findViewById(R.id.btnQuickDownload)
        btnQuickSet = view.findViewById(R.id.btnQuickSet)
        btnQuickCrop = view.findViewById(R.id.btnQuickCrop)
        btnQuickShare = view.findViewById(R.id.btnQuickShare)
        tvQuickPermission = view.findViewById(R.id.tvQuickPermission)

        // Actions start hidden so none can run before permissions are checked; the lateinit views
        // must be bound before this call, since setQuickActionsVisible touches all of them.
        setQuickActionsVisible(false)
        requestStoragePermissions()

        // Tapping the permission notice repeats the request after a denial.
        tvQuickPermission.setOnClickListener { requestStoragePermissions() }
        btnQuickDownload.setOnClickListener {
            val option = sharedPreferences.getString("download_notification", "Progress and complete")
            // Maps the stored notification preference to the type code the presenter takes: for
            // example "Only complete" gives 3, and an unset or unrecognised value falls back to 1,
            // the same as "Progress and complete".
            val type = when (option) {
                "Progress and complete" -> 1
                "Only progress" -> 0
                "Only complete" -> 3
                else -> 1
            }
            presenter.startImport(requireContext(), id ?: "", name ?: "", type)
        }

        btnQuickSet.setOnClickListener {
            showToast(getString(R.string.fetching))
            // Passes null for the name here, while crop and share pass the name; the downloaded
            // path goes to SetWallpaperActivity as IMAGE_PATH, and that screen's result returns
            // under request code 10112.
            presenter.startDownload(requireContext(), id ?: "", null, object : WallpaperDetailPresenter.DownloadCallback {
                override fun onSuccess(file: String) {
                    val intent = Intent(context, SetWallpaperActivity::class.java).apply {
                        putExtra("IMAGE_PATH", file)
                    }
                    startActivityForResult(intent, 10112)
                }

                override fun onError(e: String) {
                    // The toast is skipped once the fragment is detached, because getString needs
                    // an attached context.
                    if (isAdded) showToast(getString(R.string.error_fetching) + e)
                }
            })
        }

        btnQuickCrop.setOnClickListener {
            showToast(getString(R.string.fetching))
            presenter.startDownload(requireContext(), id
                    ?: "", name, object : WallpaperDetailPresenter.DownloadCallback {
                override fun onSuccess(file: String) {
                    val intent = Intent(context, CropActivity::class.java).apply {
                        putExtra("IMAGE_PATH", file)
                    }
                    // onActivityResult matches request code 10113 to report the saved crop.
                    startActivityForResult(intent, 10113)
                }

                override fun onError(e: String) {
                    if (isAdded) showToast(getString(R.string.error_fetching) + e)
                }
            })
        }

        btnQuickShare.setOnClickListener {
            showToast(getString(R.string.fetching))
            presenter.startDownload(requireContext(), id ?: "", name, object : WallpaperDetailPresenter.DownloadCallback {
                override fun onSuccess(file: String) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    val imageFile = File(file)
                    // The path is turned into a content URI through FileProvider only when the
                    // file exists on disk; otherwise a toast says the file cannot be opened.
                    if (imageFile.exists()) {
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context!!, "net.oblelia.simplewallpapers.provider", imageFile))
                        startActivity(Intent.createChooser(intent, "Share image:"))
                    } else {
                        showToast(getString(R.string.cant_open_file))
                    }
                }

                override fun onError(e: String) {
                    if (isAdded) showToast(getString(R.string.error_fetching) + e)
                }
            })
        }
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results show nothing; only RESULT_OK with one of the two request
        // codes produces a toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10112) {
                showToast(getString(R.string.wallpaper_set))
            }
            if (requestCode == 10113) {
                showToast(getString(R.string.new_image_saved))
            }
        }
    }

    private fun requestStoragePermissions() {
        val permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).toTypedArray()
        // Dexter checks both storage permissions together and delivers one report for the whole
        // set.
        Dexter.withActivity(activity)
                .withPermissions(*permissions)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // A partial grant leaves the actions hidden and the permission notice
                        // showing.
                        if (report!!.areAllPermissionsGranted()) setQuickActionsVisible(true)
                        // Asking again cannot undo a permanent denial, so a dialog is shown
                        // instead; its OK button is handled by SettingsDetailsListener with this
                        // fragment.
                        if (report.isAnyPermissionPermanentlyDenied) {
                            AlertDialog.Builder(requireContext()).apply {
                                setTitle("Permissions")
                                setMessage("I NEED PERMISSION")
                                setPositiveButton(android.R.string.ok, SettingsDetailsListener(this@QuickActionsFragment))
                                setNegativeButton(android.R.string.cancel, CancelPermissionListener.INSTANCE)
                                show()
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(requests: MutableList<PermissionRequest>?, token: PermissionToken?) {
                        // Continuing the token lets the system prompt appear without first showing
                        // a custom rationale.
                        token!!.continuePermissionRequest()
                    }
                })
                .check()
    }

    /**
     * The buttons and the permission notice are always set to opposite states, so only one of the
     * two groups is visible.
     */
    fun setQuickActionsVisible(state: Boolean) {
        if (state) {
            btnQuickDownload.visibility = View.VISIBLE
            btnQuickSet.visibility = View.VISIBLE
            btnQuickCrop.visibility = View.VISIBLE
            btnQuickShare.visibility = View.VISIBLE
            tvQuickPermission.visibility = View.GONE
        } else {
            btnQuickDownload.visibility = View.GONE
            btnQuickSet.visibility = View.GONE
            btnQuickShare.visibility = View.GONE
            btnQuickCrop.visibility = View.GONE
            tvQuickPermission.visibility = View.VISIBLE
        }
    }

    fun showToast(text: String) {
        // Does nothing when the fragment is not attached, so late download callbacks need no check
        // of their own.
        if (isAdded) Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
