/*
 * Shows one wallpaper as a zoomable full image. When d0 runs, it reads the "WALL_ID" string from
 * D0() and the stored "API_KEY" preference, asks the Retrofit API for that wallpaper, and hands
 * the returned image path to an ImageLoader bound to the PhotoView and progress bar. The HTTP
 * client and api are built once, in init. The request's subscription is held in disposables, which
 * e0 clears along with the loader.
 */
package app.bookmarks.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.github.chrisbanes.photoview.PhotoView

import app.adapter.image.ImageLoader
import app.api.WallpapersApi as WallhavenApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import m.o.b.m_2

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import net.oblelia.simplewallpapers.R

class FullPhotoFragment : m_2() {
    /**
     * Built once in init and reused by every call of d0.
     */
    val api: WallhavenApi
    lateinit var bookmarkFullPhoto: PhotoView
    lateinit var presentationProgressLoading: ProgressBar
    var imageLoader: ImageLoader? = null
    val disposables = CompositeDisposable()
    lateinit var preferences: SharedPreferences
    var apiKey: String? = null

    /**
     * Runs when the fragment object is constructed, so api exists before any view is built. The
     * base URL comes from the "wallhaven.url" system property when it is set, otherwise from the
     * built-in default.
     */
    init {
        val loggin = HttpLoggingInterceptor()
        loggin.level = HttpLoggingInterceptor.Level.NONE
        val okHttpClient = OkHttpClient.Builder()
        // Logging level NONE keeps the API key and the response bodies out of the log.
        okHttpClient.interceptors().add(loggin)
        val builder = Retrofit.Builder()
        // Gson maps the JSON reply onto the API's response types, and the RxJava2 adapter lets
        // getWallpaper return an Rx stream that is subscribed to below.
        builder.addConverterFactory(GsonConverterFactory.create(com.google.gson.Gson()))
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        builder.client(okHttpClient.build())
        builder.baseUrl(System.getProperty("wallhaven.url", "https://wallhaven.cc/"))
        api = builder.build().create(WallhavenApi::class.java)
    }

    override fun d0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing id is sent as an empty string in the request, not as null.
        val i = D0().getString("WALL_ID")
        val rootView = inflater.inflate(
            R.layout.fragment_bookmark_full_photo,
            container, false
        )
        bookmarkFullPhoto = rootView.findViewById(R.id.bookmarkFullPhoto)
        presentationProgressLoading = rootView.findViewById(R.id.presentationProgressLoading)
        imageLoader = ImageLoader(E0(), bookmarkFullPhoto, presentationProgressLoading)
        preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(t())
        // apiKey stays null when the preference was never saved, and it is passed to getWallpaper
        // that way.
        apiKey = preferences.getString("API_KEY", null)

        // The result is delivered on the main thread, so the loader and the Toast touch views only
        // from the UI thread.
        disposables.add(
            api.getWallpaper(i ?: "", apiKey)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    imageLoader?.load(
                        it.data!!.path,
                        o.c.a.r.f_2().i(R.drawable.ic_error_black_24dp).l(R.drawable.ic_error_black_24dp)
                    )
                }, {
                    // The error text is the localized prefix plus the throwable's message; a null
                    // message is appended as the text "null".
                    android.widget.Toast.makeText(t(), L(R.string.error_while_loading) + it.message, android.widget.Toast.LENGTH_SHORT).show()
                }))
        return rootView
    }

    override fun e0() {
        S = true
        // Clearing the loader and the disposables on destroy drops the references to the views and
        // cancels a request still in flight, so no answer reaches a detached fragment.
        imageLoader = null
        disposables.clear()

    }

    override fun Z(savedInstanceState: Bundle?) {
        super.Z(savedInstanceState)
        P0(true)
    }

    override fun f0() {
        S = true
    }
}
