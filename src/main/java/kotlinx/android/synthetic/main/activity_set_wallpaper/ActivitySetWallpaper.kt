package kotlinx.android.synthetic.main.activity_set_wallpaper

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.theartofdev.edmodo.cropper.CropImageView
import net.oblelia.simplewallpapers.R

// View accessors for layout activity_set_wallpaper, as the Kotlin Android Extensions plugin generates them.

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)

/**
 * Looked up on every access, with no cache, so each use repeats the search.
 */
val Activity.cropImageView: CropImageView get() = findViewById(R.id.cropImageView)

val Activity.ivAspectRatio: ImageView get() = findViewById(R.id.ivAspectRatio)

val Activity.ivRotate: ImageView get() = findViewById(R.id.ivRotate)
