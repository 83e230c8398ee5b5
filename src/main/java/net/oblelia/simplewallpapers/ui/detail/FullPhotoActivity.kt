/*
 * Displays one photo full screen: the URL string stored under the "full_photo_intent" extra of the
 * launching intent is handed to Glide, which loads it into full_photo_view.
 */
package net.oblelia.simplewallpapers.ui.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_full_photo.*
import net.oblelia.simplewallpapers.R

class FullPhotoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_photo)
        val extras = intent.extras
        val photoUrl = extras?.getString("full_photo_intent")
        Glide.with(full_photo_view).load(photoUrl).into(full_photo_view)
    }
}
