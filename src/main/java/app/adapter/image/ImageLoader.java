/*
 * Loads a URL into an ImageView while a ProgressBar shows how much has been downloaded. load first
 * registers a ProgressCallback in ProgressTracker.listeners under the URL string, then builds the
 * request from the given options. It attaches a RequestListener whose success and failure handlers
 * both drop that registration and swap the bar for the image. Progress reaches the bar only if
 * something reports bytes for a URL whose string form equals the one passed here.
 */
package app.adapter.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import f.z.c.k;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoader {
    public final Context context;
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public final void load(final String url, o.c.a.r.f_2 options) {
        // With null options nothing happens: the bar keeps its visibility and no callback is
        // registered.
        if (options == null) return;

        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        ProgressCallback callback = new ProgressCallback() {
            @Override
            public float scale() {
                return 1.0f;
            }

            @Override
            public void onProgress(long bytesRead, long totalBytes) {
                if (progressBar != null) {
                    // Turns bytes read into a whole percentage, e.g. 2500 of 10000 bytes gives
                    // 100*2500/10000 = 25. Multiplying before dividing keeps the integer result
                    // exact.
                    progressBar.setProgress((int) (100 * bytesRead / totalBytes));
                }
            }
        };
        k.e(callback, "listener");
        // The callback is registered before the request starts, so the first progress report
        // already finds it. The key is the raw url string.
        ProgressTracker.listeners.put(url, callback);

        o.c.a.i glideManager = o.c.a.c.d(context);
        o.c.a.h<Drawable> builder = glideManager.m(url);
        builder = builder.E_2(options);
        builder = builder.L(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                ProgressTracker.companion.remove(url);
                if (progressBar != null && imageView != null) {
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                }
                // Returning false lets Glide carry on as usual, so the target still receives the
                // resource or error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ProgressTracker.companion.remove(url);
                if (progressBar != null && imageView != null) {
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        // This image loads only when the request fails, with the same options, so the error
        // drawable still shows if it cannot be fetched either.
        builder = builder.error(o.c.a.c.d(context)
                        .m("https://images.example/wp-content/uploads/2019/12/error.png").E_2(options));
        k.c(imageView);
        builder.K(imageView);
    }

    public ImageLoader(Context context, ImageView mImageView, ProgressBar mProgressBar) {
        k.e(context, "context");
        k.e(mImageView, "mImageView");
        k.e(mProgressBar, "mProgressBar");

        this.context = context;
        this.imageView = mImageView;
        this.progressBar = mProgressBar;
    }
}
