package kotlinx.android.synthetic.main.activity_full_photo

import android.app.Activity
import android.widget.ImageView
import net.oblelia.simplewallpapers.R

// View accessors for layout activity_full_photo, as the Kotlin Android Extensions plugin generates them.

val Activity.full_photo_view: ImageView get() = findViewById(R.id.full_photo_view)
