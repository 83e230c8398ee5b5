package net.oblelia.simplewallpapers.ui.search

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.model.SearchResult
import com.bumptech.glide.Glide
import com.google.gson.Gson
import net.oblelia.simplewallpapers.R
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Shows a page of random wallpapers full screen, one every five seconds, filtered by the saved
 * search categories and purity. Tapping the one shown returns "like:<id>" under "search_request"
 * with RESULT_OK, as the details screen does.
 */
class SlideShowActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var imageView: ImageView
    private var wallpapers: List<SearchResult.Data> = emptyList()
    private var current = -1

    private val next = object : Runnable {
        override fun run() {
            current = (current + 1) % wallpapers.size
            Glide.with(this@SlideShowActivity).load(wallpapers[current].path).into(imageView)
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
        imageView.setOnClickListener {
            if (current >= 0) {
                setResult(Activity.RESULT_OK, Intent().putExtra("search_request", "like:" + wallpapers[current].id))
                finish()
            }
        }
        setContentView(imageView)

        val url = System.getProperty("wallhaven.url", "https://wallhaven.cc/").toHttpUrl().newBuilder()
            .addPathSegments("api/v1/search")
            .addQueryParameter("categories", preferences.getString("SAVED_CATS_SEARCH", "111"))
            .addQueryParameter("purity", preferences.getString("SAVED_PURITY_SEARCH", "100"))
            .addQueryParameter("sorting", "random")
        preferences.getString("API_KEY", null)?.let { url.addQueryParameter("apikey", it) }
        Thread {
            try {
                val body = OkHttpClient().newCall(Request.Builder().url(url.build()).build()).execute().use { it.body!!.string() }
                val result = Gson().fromJson(body, SearchResult::class.java)
                runOnUiThread { show(result.data.orEmpty()) }
            } catch (e: Exception) {
                runOnUiThread { show(emptyList(), e.message) }
            }
        }.start()
    }

    private fun show(found: List<SearchResult.Data>, error: String? = "no wallpapers") {
        if (isFinishing || isDestroyed) return
        if (found.isEmpty()) {
            Toast.makeText(this, getString(R.string.error_while_loading) + error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        wallpapers = found
        next.run()
    }

    override fun onDestroy() {
        handler.removeCallbacks(next)
        super.onDestroy()
    }
}
