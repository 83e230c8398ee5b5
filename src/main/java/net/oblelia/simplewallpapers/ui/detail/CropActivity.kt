/*
 * Lets the user crop an image at a fixed aspect ratio and saves the crop as a PNG in the public
 * Pictures directory. onCreate applies the stored theme, loads the image from the "IMAGE_PATH"
 * extra into the crop view and registers the activity as its listener. Pressing the OK menu item
 * starts an async crop, whose result comes back to onCropImageComplete. There the bitmap is
 * written on an io thread, and the activity finishes with RESULT_OK on success or RESULT_CANCELED
 * on a failed save.
 */
package net.oblelia.simplewallpapers.ui.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.ui.banner.Banner
import app.ui.detail.RotateClickListener

import com.theartofdev.edmodo.cropper.CropImageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

import kotlinx.android.synthetic.main.activity_set_wallpaper.*

import net.oblelia.simplewallpapers.R

class CropActivity : AppCompatActivity(), CropImageView.OnCropImageCompleteListener {

	/**
	 * Set from the "dark_theme" preference in onCreate and only used there to choose the theme.
	 */
	private var darkTheme = false

	private lateinit var wallpaperManager : WallpaperManager
	private lateinit var sharedPreferences : SharedPreferences
	private lateinit var customToast: Banner

	@SuppressLint("CheckResult")
	override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult) {
		if (result.error == null) {
			customToast.setText("Saving image")
			customToast.show()

			val bitmap = result.bitmap
			// Errors in the callable, an out-of-memory one included, reach the error branch, which
			// tells the user on the main thread and returns RESULT_CANCELED.
			Observable.fromCallable<Unit> {
			        try {
			            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
			            // Named by the current time in milliseconds, so two saves in the same
			            // millisecond would write to the same file.
			            val imgFile = File(directory, "${Date().time}.png")

			            // The stream is closed even when compressing or flushing fails.
			            FileOutputStream(imgFile).use { fos ->
			            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos)
			            fos.flush()
			            }

			            // Asks the media scanner to index the new file so that gallery apps list
			            // it.
			            val scanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
			            scanIntent.data = Uri.fromFile(imgFile)
			            sendBroadcast(scanIntent)
			        }
			        catch (e : OutOfMemoryError){
			        	// This runs on the io thread, so the banner and the toast are left to the
			        	// error branch on the main thread.
			        	throw IOException(getString(R.string.out_of_memory), e)
			        }
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					// Runs on the main thread because of observeOn, so finishing the activity here
					// is allowed.
					setResult(Activity.RESULT_OK)
					finish()
				},
				{e ->
					customToast.hide()
					showToast(this, "Error: ${e.localizedMessage}")
					setResult(Activity.RESULT_CANCELED)
					finish()
				})

		}
		else {
			showToast(this,"Error: "+ result.error.message)
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
		// With no stored value the dark theme is used.
		darkTheme = sharedPreferences.getBoolean("dark_theme", true)
		// The theme has to be set before setContentView so that the inflated views pick it up.
		setTheme(if (darkTheme) R.style.AppTheme_DARK else R.style.AppTheme)

		setContentView(R.layout.activity_set_wallpaper)
		setSupportActionBar(toolbar)

		
		customToast = Banner(this)
		customToast.offset = 200

		// get the Uri of the image
		val imagePath =  Uri.parse("file:///" + this.intent.extras?.getString("IMAGE_PATH"))
		val imagePathElements = this.intent.extras?.getString("IMAGE_PATH")?.split("/")?: emptyList()
		val imageName = if (imagePathElements.isNotEmpty()) imagePathElements.last() else ""

		cropImageView.setOnCropImageCompleteListener(this)
		cropImageView.setImageUriAsync(imagePath)

		// Wallpaper size and aspect ratio
		wallpaperManager = WallpaperManager.getInstance(this)

		// crop to half the desired wallpaper width against its full height
		val aspectRatioWidth = wallpaperManager.desiredMinimumWidth/2
		val aspectRatioHeight = wallpaperManager.desiredMinimumHeight

		cropImageView.setAspectRatio(aspectRatioWidth, aspectRatioHeight)
		cropImageView.isFixedAspectRatio = true
		// The ratio is fixed, so the aspect ratio control is hidden.
		ivAspectRatio.visibility = View.GONE

		ivRotate.setOnClickListener(RotateClickListener(this))
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			// Cropping is asynchronous; the result goes to onCropImageComplete, which saves the
			// image and finishes the activity.
			R.id.mnu_set_wallpaper_ok -> cropImageView.getCroppedImageAsync()
			R.id.mnu_set_wallpaper_cancel -> finish()
		}

		return super.onOptionsItemSelected(item)
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_set_wallpaper, menu)
		return true
	}

	companion object {
		/**
		 * It takes the activity as an argument because a companion object has no activity instance
		 * of its own.
		 */
		private fun showToast(activity: CropActivity, message: String) {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
		}
	}


}
