package net.oblelia.simplewallpapers.ui.search

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.bookmarks.db.WallpaperDbItem
import com.bumptech.glide.Glide
import net.oblelia.simplewallpapers.R

/**
 * Shows the current search's wallpapers full screen, one every five seconds. The search screen
 * passes them under "BOOKMARK_ITEMS", as SearchPresenter.loadItems builds them from its list.
 */
class SlideShowActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var imageView: ImageView
    private var wallpapers: List<WallpaperDbItem> = emptyList()
    /**
     * -1, so the first run shows index 0.
     */
    private var current = -1

    private val next = object : Runnable {
        override fun run() {
            // Wraps to 0 after the last item. With an empty list the modulo would divide by zero,
            // so onCreate only starts this when there are items.
            current = (current + 1) % wallpapers.size
            Glide.with(this@SlideShowActivity).load(wallpapers[current].url).into(imageView)
            // Reposts itself, so the show runs until onDestroy removes it.
            handler.postDelayed(this, 5000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        setTheme(if (preferences.getBoolean("dark_theme", true)) R.style.AppTheme_DARK else R.style.AppTheme)

        imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setBackgroundColor(Color.BLACK)
        setContentView(imageView)

        // Missing extras leave the screen empty, as in presentation mode.
        wallpapers = intent.getParcelableArrayListExtra<WallpaperDbItem>("BOOKMARK_ITEMS").orEmpty()
        if (wallpapers.isNotEmpty()) next.run()
    }

    override fun onDestroy() {
        // Removes the pending step; otherwise it would keep loading into a destroyed screen.
        handler.removeCallbacks(next)
        super.onDestroy()
    }
}
