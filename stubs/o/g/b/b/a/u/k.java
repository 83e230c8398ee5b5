// Stand-in: Google Mobile Ads' UnifiedNativeAd under its shortened name, a plain native ad (an ad service; reaches no network).
package o.g.b.b.a.u;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * The real ad is abstract, filled by the SDK, with further getters (images, advertiser, star
 * rating); only these four exist here.
 */
public class k {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;

    public k(String headline, String body, String callToAction, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    /** NativeAd.Image */
    public static class Image {
        private final Drawable drawable;
        private final Uri uri;

        public Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }

    /** OnUnifiedNativeAdLoadedListener */
    public interface a {
        /** onUnifiedNativeAdLoaded */
        void m(k ad);
    }
}
