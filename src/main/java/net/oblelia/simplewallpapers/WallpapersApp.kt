package net.oblelia.simplewallpapers

import android.app.Application
import app.di.AppModule
import app.di2.CollectionsModule
import app.ui.detail.DetailModule
import com.downloader.PRDownloader
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.android.gms.ads.MobileAds
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the app's three modules and initialises the image, download and ad libraries
 * before any screen is created.
 */
class WallpapersApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin starts first, because screens resolve their dependencies from it as soon as they
        // are created.
        startKoin {
            androidContext(this@WallpapersApp)
            modules(AppModule.appModule.real, CollectionsModule.collectionsModule.real, DetailModule.module.real)
        }
        // Java buffer memory: the decoder needs no native buffers, so it also runs where those can't load.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        PRDownloader.initialize(this)
        MobileAds.initialize(this)
    }
}
