// Stand-in: Google Mobile Ads' AdLoader (an ad service; reaches no network): loading hands the listener one plain native ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import o.g.b.b.a.u.k;

public class AdLoader extends o.g.b.b.a.d {
    private final Context context;
    private final k.a listener;

    private AdLoader(Context context, k.a listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        b.loading = true;
        ApplicationInfo app = context.getApplicationInfo();
        k ad = new k("Simple Wallpapers", "A plain stand-in ad: no ad service is reached.", "Open",
                new k.Image(context.getPackageManager().getApplicationIcon(app),
                        Uri.parse("android.resource://" + context.getPackageName() + "/" + app.icon)));
        new Handler(Looper.getMainLooper()).post(() -> {
            b.loading = false;
            listener.m(ad);
        });
    }

    public static class Builder {
        private final Context context;
        private k.a listener;

        /**
         * The ad unit ID is dropped here and loadAd ignores its AdRequest, whereas the real loader
         * uses both to request an ad from the service.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forUnifiedNativeAd(k.a listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, listener);
        }
    }
}
