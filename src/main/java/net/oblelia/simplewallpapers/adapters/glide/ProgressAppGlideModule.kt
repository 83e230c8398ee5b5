/*
 * Registers a Glide module that replaces Glide's loader for GlideUrl-to-InputStream fetches with
 * one built on an OkHttp client carrying ProgressInterceptor. Every response that passes through
 * that client gets its body wrapped in a ProgressResponseBody keyed by the request URL. Image
 * bytes Glide reads from the network therefore flow through that wrapper.
 */
package net.oblelia.simplewallpapers.adapters.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import app.adapter.image.ProgressTracker as ProgressListener
import app.adapter.image.ProgressResponseBody
import java.io.InputStream

@GlideModule
class ProgressAppGlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context, glide: Glide, registry: Registry
    ) {
        val builder = OkHttpClient
            .Builder()
        val interceptor = ProgressInterceptor()
        builder.addInterceptor(interceptor)

        val client = builder.build()
        // replace, not append, so GlideUrl loads go through this client instead of Glide's default
        // network loader.
        glide.registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client)
        )
    }

    class ProgressInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val realChain = chain as RealInterceptorChain
            val request = realChain.request()
            val response = realChain.proceed(request)
            // A fresh ProgressListener is created for each response, not shared across requests.
            val progressListener = ProgressListener()
            val responseBody = response.body!!
            val progressResponseBody = ProgressResponseBody(
                request.url, responseBody, progressListener
            )
            // newBuilder keeps the original status and headers and swaps only the body.
            return response.newBuilder().body(progressResponseBody).build()
        }
    }
}
