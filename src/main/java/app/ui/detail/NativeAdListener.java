/*
 * Handles a loaded native ad on the detail screen. It styles the activity's template with a solid
 * background in the given color, gives the template the ad, and then asks the ad loader whether
 * loading is still under way. The template becomes visible only once loading has finished, and
 * either outcome is logged under the tag LOG.
 */
package app.ui.detail;

import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import app.ui.theme.DrawableHolder;

import net.oblelia.simplewallpapers.ui.detail.DetailActivity;

import o.g.b.b.a.u.k;

public final class NativeAdListener implements k.a {
    public final DetailActivity activity;
    public final int color;

    public NativeAdListener(DetailActivity detailActivity, int color) {
        this.activity = detailActivity;
        this.color = color;
    }

    @Override
    public final void m(k nativeAd) {
        DrawableHolder holder = new DrawableHolder();
        holder.drawable = new ColorDrawable(this.color);
        DetailActivity.getTemplate(this.activity).setStyles(holder);
        DetailActivity.getTemplate(this.activity).setNativeAd(nativeAd);
        o.g.b.b.a.d adLoader = this.activity.adLoader;
        if (adLoader == null) {
            // When the loader was never set, the method stops here, before styling is checked
            // further or visibility is decided.
            f.z.c.k.k("adLoader");
            throw null;
        }

        Object message;
        boolean loading;
        try {
            loading = adLoader.b.A();
        } catch (RemoteException exception) {
            o.g.b.b.b.k.e.Q1("Failed to check if ad is loading.", exception);
            // A failed remote check counts as not loading, so the template is still shown.
            loading = false;
        }

        if (loading) {
            message = "still loading";
        } else {
            DetailActivity.getTemplate(this.activity).setVisibility(View.VISIBLE);
            message = "loaded";
        }

        Log.d("LOG", (String) message);
    }
}
