/*
 * Detaches every banner view when the exit animation ends, unless show ran in the meantime and set
 * showing back to true.
 */
package app.ui.banner;

public class BannerAnimListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    public final Banner banner;

    public BannerAnimListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        if (!this.banner.showing) {
            this.banner.removeBanners();
        }

    }
}
