/*
 * Shows one wallpaper in detail and routes the user's actions on it: download, share, set as
 * wallpaper, crop, search for similar ones, bookmark and full-screen view. onCreate picks the
 * theme from preferences, takes a wallpaper id from a deep link or the extras, and hands it to the
 * presenter. The presenter calls back through the WallpaperActions methods: onSelect stores the
 * wallpaper and loads its image, onRemove binds the tag chips, and onFilter hands a search back to
 * the caller. Share, set and crop first fetch the file through bindDownload and continue in its
 * callback. Most click handlers read the wallpaper field through getWallpaper, so they need
 * onSelect to have run first.
 */
package net.oblelia.simplewallpapers.ui.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.adapter.image.ImageLoader
import app.ui.detail.binding.DetailBinding
import app.ui.detail.NativeAdListener
import app.ui.detail.PermissionHandler
import app.contract.SettingsBinder
import app.contract.WallpaperActions
import app.bookmarks.db.BookmarksViewModel
import app.model.Wallpaper
import app.wallpaper.io.WallpaperDetailPresenter
import app.ui.banner.Banner
import app.ui.touch.ClickCallback
import app.ui.touch.GestureTouchListener
import app.ui.touch.TouchConfigs
import app.ui.touch.TouchDetector

import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder


import java.io.File

import net.oblelia.simplewallpapers.R
import net.oblelia.simplewallpapers.ui.ads.TemplateView

import io.reactivex.disposables.CompositeDisposable

import unnamed.map

/**
 * The presenter is built in a field initializer from this instance, so it exists before onCreate
 * has set up views or preferences.
 */
class DetailActivity : AppCompatActivity(), WallpaperActions<SettingsBinder> {
    /**
     * Cleared, not disposed, in onStop, so the same container can still take new subscriptions
     * after the activity is started again.
     */
    val disposables = CompositeDisposable()
    var presenter: SettingsBinder = WallpaperDetailPresenter(this)
    /**
     * Both lateinit fields are set only in onSelect, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var directUrl: String
    private lateinit var wallpaper: Wallpaper
    lateinit var binding: DetailBinding
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Read in onCreate, where a missing key means dark. It is also passed to the presenter when
     * tag chips are rebuilt.
     */
    private var darkTheme = false

    /**
     * Kept so that tapping the permission prompt can run the same check again.
     */
    private lateinit var permission: DexterBuilder

    private lateinit var viewModel: BookmarksViewModel

    lateinit var customToast: Banner

    /**
     * Created in onCreate; the safe call in onSelect skips the load while it is still null.
     */
    private var imageLoader: ImageLoader? = null

    lateinit var adLoader: AdLoader
    /**
     * Assigned inside the ad setup try block and read through getTemplate. If that block throws
     * before the assignment, reading it throws.
     */
    private lateinit var template: TemplateView

    /**
     * Stores the wallpaper so that every click handler can reach it through getWallpaper. It then
     * swaps the loading spinner for the info panel.
     */
    override fun onSelect(wallpapers: Wallpaper) {
        directUrl = wallpapers.data.path
        wallpaper = wallpapers
        imageLoader?.load(directUrl, o.c.a.r.f_2().i(R.drawable.ic_error_black_24dp).l(R.drawable.ic_error_black_24dp))
        onEnabledChanged(false)
    }

    /**
     * Rebuilds the tag chips in cgTags for the given wallpaper, using the current theme flag.
     */
    override fun onRemove(wallpapers: Wallpaper) {
        wallpapers.also { presenter.bindChips(this, findViewById(R.id.cgTags), it, darkTheme) }
    }

    /**
     * Returns the query to the calling activity under "search_request" with RESULT_OK and then
     * closes this screen. For example, search-like-this on id abc sends "like:abc".
     */
    override fun onFilter(request: String) {
        Intent().also {
            it.putExtra("search_request", request)
            setResult(Activity.RESULT_OK, it)
        }.also { finish() }
    }

    /**
     * Shows a long snackbar on the info panel. Errors and status messages throughout the activity
     * use it.
     */
    override fun onSearch(message: String) {
        Snackbar.make(findViewById<ConstraintLayout>(R.id.clInfo), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * True means loading: the spinner shows and the info panel is gone. False reverses both, so
     * exactly one of the two is visible.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        when (enabled) {
            true -> {
                findViewById<ProgressBar>(R.id.pbLoadingContent).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.clInfo).visibility = View.GONE
            }
            else -> {
                findViewById<ProgressBar>(R.id.pbLoadingContent).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clInfo).visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The theme must be chosen before setContentView so that the inflated layout uses it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        darkTheme = sharedPreferences.getBoolean("dark_theme", true)

        if (darkTheme) {
            setTheme(R.style.AppTheme_DARK)
        } else {
            setTheme(R.style.AppTheme)
        }


        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail)

        binding.setActivity(this)
        // Created after setContentView, because findViewById returns null before the layout
        // exists.
        imageLoader = ImageLoader(
            applicationContext,
            findViewById(R.id.ivFullImage),
            findViewById(R.id.detailProgressLoading)
        )

        // The id comes either from the last segment of a deep link path or from the extras
        val id = if (intent.data != null) {
            // A path "/wallpaper/123" splits into "", "wallpaper", "123" and gives "123". A
            // trailing slash would give an empty last segment.
            intent.data?.path?.split("/")?.last()
        } else {
            intent.extras?.getString("ID_INTENT")
        }

        // Starts in the loading state, with the action buttons hidden and the permission prompt
        // shown instead.
        onEnabledChanged(true)
        setButtonsVisible(false)
        permission = Dexter.withActivity(this).withPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).withListener(PermissionHandler(this))
        // Asks for both storage permissions. PermissionHandler gets the outcome.
        permission.check()
        // Any failure in the ad setup is only printed, so the rest of onCreate still runs.
        try {
            template = findViewById<TemplateView>(R.id.adView2).apply { visibility = View.GONE }
            val outValue = TypedValue()
            // Resolves the theme attribute, following references, and passes the resulting int to
            // NativeAdListener as the ad background color.
            theme.resolveAttribute(R.attr.adBackgroundColor, outValue, true)
            val color = outValue.data
            adLoader = AdLoader.Builder(
                this,
                getString(R.string.adMob_native)
            )
                .forUnifiedNativeAd(NativeAdListener(this, color))
                .build()
            adLoader.loadAd(AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel = ViewModelProvider(this).get(BookmarksViewModel::class.java)
        // A missing id is passed on as an empty string rather than null.
        presenter.bindPreferences(this, id ?: "", binding, sharedPreferences)
        customToast = Banner(this)
        customToast.offset = 200
        // Download goes through ActionClickListener kind 0, which reads the notification
        // preference.
        findViewById<AppCompatImageButton>(R.id.fabDownload).setOnClickListener(ActionClickListener(0, this))
        findViewById<AppCompatImageButton>(R.id.fabShare).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                customToast.setText(getString(R.string.fetching))
                customToast.show()
                // The extension is the part of the MIME type after the slash. For example, id
                // "abc" with "image/jpeg" gives "abc.jpeg".
                val filename = getWallpaper(this@DetailActivity).data.id + "." + getWallpaper(this@DetailActivity).data.fileType.split("/")[1]
                presenter.bindDownload(this@DetailActivity, getWallpaper(this@DetailActivity), filename, object : WallpaperDetailPresenter.DownloadCallback {
                    override fun onError(message: String) {
                        customToast.hide()
                        onSearch("Can't share file: $message")
                    }

                    override fun onSuccess(path: String) {
                        customToast.unhide()
                        val sharingIntent = Intent(Intent.ACTION_SEND).apply { type = "image/*" }
                        val f = File(path)
                        if (f.exists()) {
                            // The authority must match the one declared for the FileProvider, or
                            // getUriForFile throws.
                            val photoURI = FileProvider.getUriForFile(
                                this@DetailActivity,
                                "net.oblelia.simplewallpapers" + ".provider",
                                f
                            )
                            sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI)

                            this@DetailActivity.startActivity(
                                Intent.createChooser(
                                    sharingIntent,
                                    "Share image:"
                                )
                            )
                        } else {
                            customToast.hide()
                            onSearch("Can't open file")
                        }
                    }
                })
            }
        })

        findViewById<AppCompatImageButton>(R.id.fabSetWallpaper).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                customToast.setText(getString(R.string.fetching))
                customToast.show()
                // Unlike share and crop, this download passes no file name.
                presenter.bindDownload(this@DetailActivity, getWallpaper(this@DetailActivity), null, object : WallpaperDetailPresenter.DownloadCallback {
                    override fun onError(message: String) {
                        customToast.hide()
                        onSearch(getString(R.string.error_fetching) + message)
                    }

                    override fun onSuccess(path: String) {
                        customToast.unhide()
                        // Request code 10112 is matched in onActivityResult to show the
                        // wallpaper-set banner.
                        Intent(this@DetailActivity, SetWallpaperActivity::class.java).apply {
                            putExtra("IMAGE_PATH", path)
                        }.also { startActivityForResult(it, 10112) }
                    }
                })
            }
        })

        findViewById<AppCompatImageButton>(R.id.fabCutImage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val filename = getWallpaper(this@DetailActivity).data.id +"." +getWallpaper(this@DetailActivity).data.fileType.split("/")[1]
                customToast.setText(getString(R.string.fetching))
                customToast.show()
                presenter.bindDownload(this@DetailActivity, getWallpaper(this@DetailActivity), filename, object : WallpaperDetailPresenter.DownloadCallback {
                    override fun onError(message: String) {
                        customToast.hide()
                        onSearch(getString(R.string.error_fetching) + message)
                    }

                    override fun onSuccess(path: String) {
                        customToast.unhide()
                        // Request code 10113 is matched in onActivityResult to show the
                        // image-saved banner.
                        Intent(this@DetailActivity, CropActivity::class.java).apply {
                            putExtra("IMAGE_PATH", path)
                        }.also { startActivityForResult(it, 10113) }
                    }
                })
            }
        })

        findViewById<TextView>(R.id.fabSearchLikeThis).setOnClickListener(ActionClickListener(1, this))

        // Tapping the image opens it in full screen
        val touchDetector = TouchDetector(this)
        // Any tap on the image opens FullPhotoActivity with the same path the detail image was
        // loaded from.
        val fullImage = binding.ivFullImage
        val clickCallback = object : ClickCallback {
            override fun onClick(view: View) {
                Intent(this@DetailActivity, FullPhotoActivity::class.java).apply {
                    putExtra("full_photo_intent", getWallpaper(this@DetailActivity).data.path)
                }.also {
                    startActivity(it)
                }
            }
        }
        val touchConfig = TouchConfigs.DEFAULT
        if (fullImage == null) {
            throw IllegalArgumentException("Target view must not be null")
        }
        // Only the click callback is supplied; the other gesture callbacks are null.
        fullImage.setOnTouchListener(
            GestureTouchListener(touchDetector, fullImage, touchConfig, null, null, clickCallback, null, null)
        )

        // Tapping the permission prompt runs the Dexter check again (kind 2).
        findViewById<TextView>(R.id.tvNeedPermission).setOnClickListener(ActionClickListener(2, this))

        findViewById<ImageView>(R.id.ivBookmark).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                try {
                    // The mapped item is passed to addBookmark, and Undo deletes that same item.
                    // Any exception from mapping or inserting is shown with the insert-error
                    // prefix.
                    val item = getWallpaper(this@DetailActivity).map()
                    viewModel.addBookmark(item)
                    getString(R.string.bookmark_saved).also { m ->
                        Snackbar.make(findViewById<ConstraintLayout>(R.id.clInfo), m, Snackbar.LENGTH_LONG).also { sb ->
                            sb.setAction(getString(R.string.str_undo)) { viewModel.deleteBookmark(item); onSearch(getString(R.string.deleted_bookmark)) }
                            sb.show()
                        }
                    }
                } catch (e: Exception) {
                    onSearch(getString(R.string.error_insert_to_db) + e.message)
                }
            }
        })
    }

    /**
     * Drops current subscriptions and Fresco's in-memory image caches while the activity is not
     * visible.
     */
    override fun onStop() {
        super.onStop()
        disposables.clear()
        Fresco.getImagePipeline().clearMemoryCaches()
    }

    /**
     * Only RESULT_OK shows anything. The banner appears, and a DelayedToastHider runs on it 1000
     * ms later; a cancelled child activity leaves no banner.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10112) {
                customToast.setText(getString(R.string.wallpaper_set))
                customToast.show()
                Handler().postDelayed(DelayedToastHider(0, this), 1000)
            }
            if (requestCode == 10113) {
                customToast.setText(getString(R.string.new_image_saved))
                customToast.show()
                Handler().postDelayed(DelayedToastHider(1, this), 1000)
            }
        }
    }

    /**
     * One listener class serves three buttons, chosen by kind; any other kind does nothing. host
     * is cast to DetailActivity on each use, and as a nested class it can read the private
     * preferences and permission fields.
     */
    private class ActionClickListener(private val kind: Int, private val host: Any) : View.OnClickListener {
        override fun onClick(p0: View) {
            when (kind) {
                0 -> {
                    // Maps the stored preference text to a style code: "Only progress" gives 0,
                    // "Only complete" gives 3, and "Progress and complete", a missing key or any
                    // other text gives 1.
                    val notificationStyle = when (
                        (host as DetailActivity).sharedPreferences.getString("download_notification", "Progress and complete")
                    ) {
                        "Only progress" -> 0
                        "Progress and complete" -> 1
                        "Only complete" -> 3
                        else -> 1
                    }
                    (host as DetailActivity).presenter.bindRating(host, getWallpaper(host), notificationStyle)
                }
                1 -> {
                    (host as DetailActivity).onFilter("like:" + getWallpaper(host).data.id)
                }
                2 -> {
                    (host as DetailActivity).permission.check()
                }
            }
        }
    }

    /**
     * Both kinds run the same unhide call on the activity's banner.
     */
    private class DelayedToastHider(private val kind: Int, private val host: Any) : Runnable {
        override fun run() {
            when (kind) {
                0 -> getCustomToast(host as DetailActivity).unhide()
                1 -> getCustomToast(host as DetailActivity).unhide()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        fun getCustomToast(activity: DetailActivity): Banner = activity.customToast
        @JvmStatic fun getTemplate(activity: DetailActivity): TemplateView = activity.template
        fun getWallpaper(activity: DetailActivity): Wallpaper = activity.wallpaper
    }

    fun searchByAuthor(wallpaper: Wallpaper) {
        onFilter("@" + wallpaper.data.uploader.username)
    }

    /**
     * The button row and the permission prompt are always shown in opposite states.
     */
    fun setButtonsVisible(visible: Boolean) {
        if (visible) {
            findViewById<LinearLayout>(R.id.llButtons).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNeedPermission).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llButtons).visibility = View.GONE
            findViewById<TextView>(R.id.tvNeedPermission).visibility = View.VISIBLE
        }
    }
}
