/*
 * Lets the user crop an image, given as a file path in the "IMAGE_PATH" extra, to a fixed ratio
 * taken from the wallpaper manager and set it as the wallpaper. onCreate themes the screen, loads
 * the image into cropImageView and fixes the ratio. The OK menu item opens a dialog with a screen
 * radio group, wired to listener classes that receive this activity. When the crop view finishes a
 * crop, onCropImageComplete scales the bitmap off the main thread, sets it for screenTarget and
 * finishes with a result code. fullWidth is read only in setCropAspectRatio, so changing it has no
 * effect until that method runs again.
 */
package net.oblelia.simplewallpapers.ui.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ui.detail.ScreenTargetListener as WallpaperScreenListener
import app.ui.banner.Banner
import com.theartofdev.edmodo.cropper.CropImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_set_wallpaper.*
import net.oblelia.simplewallpapers.R
import unnamed.AlertShowListener
import unnamed.CancelListener
import unnamed.ToolClickListener

class SetWallpaperActivity : AppCompatActivity(), CropImageView.OnCropImageCompleteListener {

    private lateinit var wallpaperManager: WallpaperManager
    private lateinit var preferences: SharedPreferences

    private var darkTheme: Boolean = false
    /**
     * Exposed as a plain Java field; it is read only when a crop completes, where it is passed to
     * setBitmap.
     */
    @JvmField var screenTarget: Int = -1

    /**
     * When true the crop box uses the full desired minimum width, otherwise half of it.
     */
    var fullWidth: Boolean = false

    /**
     * Shown while the wallpaper is being set; hidden only on failure, since success finishes the
     * activity.
     */
    private lateinit var customToast: Banner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Dark is the default when the preference was never saved, and setTheme has to run before
        // setContentView so the inflated views use it.
        darkTheme = preferences.getBoolean("dark_theme", true)
        setTheme(if (darkTheme) R.style.AppTheme_DARK else R.style.AppTheme)

        setContentView(R.layout.activity_set_wallpaper)

        setSupportActionBar(toolbar)

        customToast = Banner(this).apply {
            offset = 200
        }

        intent.apply {
            // Missing extras are only logged; setup continues regardless.
            if (extras == null) {
                Log.d("LOG", "No data")
            }
        }

        val uri = Uri.parse("file:///" + intent.extras?.getString("IMAGE_PATH"))
        // Registered before loading so each finished crop is delivered to onCropImageComplete.
        cropImageView.setOnCropImageCompleteListener(this)
        cropImageView.setImageUriAsync(uri)

        // Must be assigned before setCropAspectRatio, which reads it.
        wallpaperManager = WallpaperManager.getInstance(this)

        setCropAspectRatio()

        // Each tool button gets a ToolClickListener built from an index (0 here, 1 for rotate) and
        // this activity.
        ivAspectRatio.setOnClickListener(
            ToolClickListener(
                0,
                this
            )
        )
        ivRotate.setOnClickListener(ToolClickListener(1, this))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_set_wallpaper, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Closes without calling setResult.
            R.id.mnu_set_wallpaper_cancel -> finish()
            R.id.mnu_set_wallpaper_ok -> {
                // Inflated without a parent because the dialog supplies the container through
                // setView.
                val view = layoutInflater.inflate(R.layout.dialog_wallpaper_screen, null)
                val group = view.findViewById<RadioGroup>(R.id.rgScreen)

                val alertShowListener = WallpaperScreenListener(
                    this@SetWallpaperActivity,
                    group
                )

                val builder = AlertDialog.Builder(this).apply {
                    setView(view)
                    setTitle("Setting wallpaper")
                    setMessage(null)
                    setNegativeButton(android.R.string.cancel, CancelListener.instance)
                    setPositiveButton(android.R.string.ok, alertShowListener)
                }
                val dialog = builder.create().apply {
                    setOnShowListener(AlertShowListener(this@SetWallpaperActivity, this))
                }
                dialog.show()
            }
        }
        // The superclass value is returned even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The returned Disposable is discarded, so the lint result check is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult) {
        if (result.error == null) {
            customToast.run {
                setText(getString(R.string.setting_wallpaper))
                show()
            }
            Observable.fromCallable {
                val src = result.bitmap

                // Example: desired height 1920 and a 540x960 crop give a ratio of 2.0 and a
                // 1080x1920 bitmap; the width follows the crop's own proportions.
                val finaleHeight = wallpaperManager.desiredMinimumHeight
                val scaleRatio = finaleHeight.toFloat() / src.height.toFloat()
                val finalWidth = (src.width * scaleRatio).toInt()

                try {
                    val scaledBitmap = Bitmap.createScaledBitmap(src, finalWidth, finaleHeight, true)
                    // A null crop hint uses the whole bitmap, and screenTarget is passed as the
                    // which-flags argument.
                    wallpaperManager.setBitmap(scaledBitmap, null, true, screenTarget)
                } catch (e: java.lang.OutOfMemoryError) {
                    // This runs on the computation thread: the error handler on the main thread
                    // hides the banner, shows the message and closes with RESULT_CANCELED.
                    throw Exception(getString(R.string.out_of_memory), e)
                }
            }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Reached only after setBitmap returned without throwing.
                        setResult(Activity.RESULT_OK)
                        finish()
                    },
                    { e ->
                        customToast.hide()
                        "Error: ${e.localizedMessage}".run {
                            Toast.makeText(this@SetWallpaperActivity, this, Toast.LENGTH_SHORT).show()
                        }
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    })
        } else {
            "Error: ${result.error.message}".run {
                Toast.makeText(this@SetWallpaperActivity, this, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Example: desired minimum width 2160 and height 1920 give a 1080:1920 box when fullWidth is
     * false and 2160:1920 when true.
     */
    fun setCropAspectRatio() {
        val width = if (fullWidth) {
            wallpaperManager.desiredMinimumWidth
        } else {
            wallpaperManager.desiredMinimumWidth / 2
        }
        val height = wallpaperManager.desiredMinimumHeight
        cropImageView.setAspectRatio(width, height)
        // Locks the crop window to that ratio while the user resizes it.
        cropImageView.setFixedAspectRatio(true)
    }
}
