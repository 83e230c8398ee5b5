/*
 * Shows a wallpaper preview with set, crop, share and download actions. d0 reads "id" and "name"
 * from D0(), binds the views, loads the preview and wires each action to presenter. The four
 * action buttons stay hidden until a storage permission check reports every permission granted,
 * and tvQuickPermission takes their place and re-runs the check. Set and crop first fetch the
 * file, then start an activity for a result with codes 10112 and 10113, which U turns into a
 * confirmation toast.
 */
package app.bookmarks.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File

import app.adapter.image.ImageLoader
import app.contract.ImportRequester
import app.contract.ItemMarker
import app.wallpaper.io.WallpaperDetailPresenter
import app.wallpaper.io.WallpaperDownloader

import b.a.a.q.b.b_2
import b.a.a.q.b.e
import b.a.a.q.b.h
import b.a.a.q.b.i

import o.a.a.f_2

import net.oblelia.simplewallpapers.R
import net.oblelia.simplewallpapers.ui.detail.CropActivity
import net.oblelia.simplewallpapers.ui.detail.FullPhotoActivity
import net.oblelia.simplewallpapers.ui.detail.SetWallpaperActivity

class WallpaperDetailFragment : f_2(), ItemMarker<ImportRequester> {
    /**
     * Every action goes through this one object: download calls startImport, while share, set and
     * crop call startDownload with a callback. Because it is a var, another ImportRequester can
     * replace it.
     */
    var presenter: ImportRequester = WallpaperDownloader(this)

    lateinit var ivSetImage: ImageView
    lateinit var ivDownloadImage: ImageView
    lateinit var ivShareImage: ImageView
    lateinit var ivCutImage: ImageView
    lateinit var tvQuickPermission: TextView
    lateinit var ivPreview: ImageView
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Nullable, and loaded once at the end of d0 with the wallpaper id.
     */
    var imageLoader: ImageLoader? = null

    companion object { const val DEFAULT_INDEX = 0 }

    override fun d0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.d0(inflater, container, savedInstanceState)
        // Either value may be null. Every presenter call replaces a null id with an empty string,
        // but the full-photo intent and the preview load receive it unchanged. name is forwarded
        // as is to share and crop.
        val id = D0().getString("id")
        val name = D0().getString("name")
        val view = inflater.inflate(R.layout.item_bottom_actions_new, container, false)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(t())

        ivSetImage = view.findViewById(R.id.ivSetHomeAction)
        ivCutImage = view.findViewById(R.id.ivCutAction)
        ivDownloadImage = view.findViewById(R.id.ivDownloadAction)
        ivShareImage = view.findViewById(R.id.ivShareAction)
        ivPreview = view.findViewById(R.id.ivPreview)
        tvQuickPermission = view.findViewById(R.id.tvQuickPermission)
        imageLoader = ImageLoader(E0(), view.findViewById(R.id.ivPreview), view.findViewById(R.id.bottomProgressLoading))
        val detector = b_2(X0())
        // The anonymous object's a(view) starts FullPhotoActivity with the wallpaper id under
        // "full_photo_intent".
        ivPreview.setOnTouchListener(h(detector, ivPreview, i.a, null, null,
            object : e {
                override fun a(view: View) {
                    val i = Intent(E0(), FullPhotoActivity::class.java)
                    i.putExtra("full_photo_intent", id)
                    R0(i)
                }
            }, null, null))
        // Actions start hidden and the check runs at once. Only an all-granted report shows them,
        // so a partial or denied result leaves tvQuickPermission visible as the retry button.
        setActionsVisible(false)
        requestStoragePermissions()
        tvQuickPermission.setOnClickListener { requestStoragePermissions() }
        ivDownloadImage.setOnClickListener {
            // Notification mode passed on to the download
            var showNotificationType = 1
            // Any other stored value, including the default "Progress and complete", keeps type 1.
            // For example, "Only complete" sends 3. Type 2 is never produced here.
            when (sharedPreferences.getString("download_notification", "Progress and complete")) {
                "Only progress" -> showNotificationType = 0
                "Only complete" -> showNotificationType = 3
            }
            presenter.startImport(E0(), id ?: "", name ?: "", showNotificationType)
        }
        ivShareImage.setOnClickListener {
            showToast(L(R.string.fetching))
            // name is passed here, possibly null, while the set action always passes null.
            presenter.startDownload(E0(), id ?: "",
                name,
                object : WallpaperDetailPresenter.DownloadCallback {
                    override fun onSuccess(file: String) {
                        // Share the downloaded file through a chooser
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "image/*"
                        val fileName = File(file)
                        // The returned path is checked before sharing. The stream is handed over
                        // as a content URI from the app's FileProvider authority, not as a plain
                        // file URI, so the receiving app is granted access to it.
                        if (fileName.exists()) {

                            shareIntent.putExtra(
                                Intent.EXTRA_STREAM,
                                FileProvider.getUriForFile(t()!!, "net.oblelia.simplewallpapers.provider", fileName)
                            )
                            R0(Intent.createChooser(shareIntent, "Share image:"))
                        } else {
                            showToast(L(R.string.cant_open_file))
                        }
                    }

                    override fun onError(error: String) {
                        // isAdded skips the toast when the callback arrives after the fragment has
                        // left its host.
                        if (isAdded) showToast(L(R.string.error_fetching) + error)
                    }
                })
        }
        ivSetImage.setOnClickListener {
            showToast(L(R.string.fetching))
            presenter.startDownload(E0(), id ?: "",
                null,
                object : WallpaperDetailPresenter.DownloadCallback {
                    override fun onSuccess(file: String) {
                        val intent = Intent(t(), SetWallpaperActivity::class.java)
                        intent.putExtra("IMAGE_PATH", file)
                        // Request code 10112 is matched in U to confirm the wallpaper was set.
                        S0(intent, 10112)
                    }

                    override fun onError(error: String) {
                        if (isAdded) showToast(L(R.string.error_fetching) + error)
                    }
                })
        }


        ivCutImage.setOnClickListener {
            showToast(L(R.string.fetching))
            presenter.startDownload(E0(), id ?: "",
                name,
                object : WallpaperDetailPresenter.DownloadCallback {
                    override fun onSuccess(file: String) {
                        val intent = Intent(t(), CropActivity::class.java)
                        intent.putExtra("IMAGE_PATH",file)
                        // Request code 10113 is matched in U to confirm that the cropped image was
                        // saved.
                        S0(intent, 10113)
                    }

                    override fun onError(error: String) {
                        if (isAdded) showToast(L(R.string.error_fetching) + error)
                    }
                })
        }

        // The id is passed even when it is null, and the same error drawable is given to both
        // option calls.
        imageLoader?.load(id, o.c.a.r.f_2().i(R.drawable.ic_error_black_24dp).l(R.drawable.ic_error_black_24dp))

        return view
    }

    override fun U(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.U(requestCode, resultCode, intent)
        // Only RESULT_OK produces a toast; a cancelled set or crop, or any other request code, is
        // ignored silently.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10112) showToast(L(R.string.wallpaper_set))
            if (requestCode == 10113) showToast(L(R.string.new_image_saved))
        }
    }

    override fun a1() {
    }

    // Dialog background from the theme, else R.color.primaryColor
    override fun c1(): Int {
        val context = E0()
        val value = TypedValue()
        val theme = context.theme
        return if (theme.resolveAttribute(R.attr.dialogBackground, value, true)) value.data else R.color.primaryColor
    }

    // Preview height from the screen width and the "ratio" argument
    override fun d1(): Int {
        // For example, a 1080 px wide screen with ratio "1.5" gives a height of 1080 / 1.5 = 720.
        val displayMetrics = DisplayMetrics()
        (t() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        return (screenWidth.toFloat() / (D0().getString("ratio")?.toFloat() ?: 0.0f)).toInt()
    }

    override fun f0() {
        super.f0()
    }

    /**
     * Requests both external storage permissions through Dexter. Each call re-runs the whole check
     * and reports back through the listener below.
     */
    fun requestStoragePermissions() {
        Dexter.withActivity(p())
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The two checks are independent. A full grant shows the actions, and neither
                    // branch hides them again.
                    if (report.areAllPermissionsGranted()) setActionsVisible(true)
                    // Once a permission is permanently denied the system no longer prompts, so the
                    // dialog's OK button sends the user to this app's settings page instead.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        val builder = AlertDialog.Builder(E0())
                        builder.setTitle("Permissions")
                        builder.setMessage("I NEED PERMISSION")
                        builder.setPositiveButton(android.R.string.ok, AppSettingsListener())
                        builder.setNegativeButton(android.R.string.cancel, CancelDeleteListener())
                        builder.show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the token lets the system prompt appear again without any custom
                    // rationale.
                    token!!.continuePermissionRequest()

                }
            }).check()
    }

    /**
     * Keeps the actions and tvQuickPermission mutually exclusive: exactly one of the two groups is
     * visible at a time.
     */
    fun setActionsVisible(bool: Boolean) {
        if (bool) {
            ivDownloadImage.visibility = View.VISIBLE
            ivSetImage.visibility = View.VISIBLE
            ivCutImage.visibility = View.VISIBLE
            ivShareImage.visibility = View.VISIBLE
            tvQuickPermission.visibility = View.GONE
        } else {
            ivDownloadImage.visibility = View.GONE
            ivSetImage.visibility = View.GONE
            ivCutImage.visibility = View.GONE
            ivShareImage.visibility = View.GONE
            tvQuickPermission.visibility = View.VISIBLE
        }
    }

    fun showToast(text: String) {
        Toast.makeText(t(), text, Toast.LENGTH_SHORT).show()
    }

    private fun AppSettingsListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package-scheme URI points the details screen at this application.
            val uri = Uri.fromParts("package", E0().packageName, null)
            intent.data = uri
            R0(intent)
        }
    }

    private fun CancelDeleteListener(): DialogInterface.OnClickListener {
        // Only closes the dialog, so the actions stay hidden and tvQuickPermission remains the way
        // to retry.
        return DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }
    }
}
