/*
 * Second stage of Banner.show, run once the added view has a size. It centres the banner
 * horizontally and parks it just above the top edge. It also sets laidOut so later hide or unhide
 * calls animate rather than only record. Unless a dismissal was recorded first, it restarts the
 * progress display and slides the banner in.
 */
package app.ui.banner;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.ValueAnimator;

public class BannerShowTask implements Runnable {
    public final Banner banner;

    public BannerShowTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // Horizontal centring with integer division; for example, a container 1080 wide and a
        // banner 400 wide give x = 340.
        com.nineoldandroids.view.ViewHelper.setX(this.banner.bannerView, (this.banner.container.getWidth() - this.banner.bannerView.getWidth()) / 2);
        com.nineoldandroids.view.ViewHelper.setY(this.banner.bannerView, -this.banner.bannerView.getHeight() + this.banner.offset);
        Banner current = this.banner;
        current.laidOut = true;
        // A hide or unhide that arrived before this task set dismissRequested. In that case the
        // entrance is skipped and the view stays transparent.
        if (!current.dismissRequested) {
            if (current.showRequested) {
                BannerView view = current.bannerView;
                view.progressAnimation.stop();
                view.progressAnimation.start();
                view.progress = 0.0F;
                // progressAnimator may be null, in which case only the frame animation and the
                // progress value are reset.
                ValueAnimator animator = view.progressAnimator;
                if (animator != null) {
                    animator.cancel();
                    view.progressAnimator.start();
                }
                com.nineoldandroids.view.ViewHelper.setX(current.bannerView, (current.container.getWidth() - current.bannerView.getWidth()) / 2);
                View fadingView = current.bannerView;
                if (com.nineoldandroids.view.animation.AnimatorProxy.NEEDS_PROXY) {
                    com.nineoldandroids.view.animation.AnimatorProxy.wrap(fadingView).setAlpha(0.0F);
                } else {
                    fadingView.setAlpha(0.0F);
                }
                com.nineoldandroids.view.ViewHelper.setY(current.bannerView, -current.bannerView.getHeight() + current.offset);
                // Fades in over 300 ms while dropping to offset + 25. Clearing the listener keeps
                // a BannerAnimListener left by an earlier animateOut from removing the banner when
                // this entrance ends.
                com.nineoldandroids.view.ViewPropertyAnimator.animate(current.bannerView).alpha(1.0F).y(current.offset + 25).setInterpolator(new DecelerateInterpolator()).setListener((com.nineoldandroids.animation.Animator.AnimatorListener) null).setDuration(300L).setStartDelay(0L).start();
            }
        }
    }
}
