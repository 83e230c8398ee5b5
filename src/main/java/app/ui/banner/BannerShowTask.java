package app.ui.banner;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import o.i.a.j;

/**
 * Runs after the banner view is added, when its size can be measured, to place it above the
 * container and start the entry animation.
 */
public class BannerShowTask implements Runnable {
    public final Banner banner;

    public BannerShowTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // Centers horizontally; e.g. container 1080 and banner 600 give x = 240.
        o.i.b.a.a(this.banner.bannerView, (this.banner.container.getWidth() - this.banner.bannerView.getWidth()) / 2);
        // Places the banner just above the top, moved down by offset.
        o.i.b.a.b(this.banner.bannerView, -this.banner.bannerView.getHeight() + this.banner.offset);
        Banner current = this.banner;
        current.laidOut = true;
        // A hide requested before layout cancels the show.
        if (!current.dismissRequested) {
            if (current.showRequested) {
                BannerView view = current.bannerView;
                view.progressAnimation.stop();
                view.progressAnimation.start();
                view.progress = 0.0F;
                j animator = view.progressAnimator;
                if (animator != null) {
                    animator.o();
                    view.progressAnimator.e();
                }
                o.i.b.a.a(current.bannerView, (current.container.getWidth() - current.bannerView.getWidth()) / 2);
                View fadingView = current.bannerView;
                if (o.i.b.f.a.n) {
                    o.i.b.f.a.l(fadingView).f(0.0F);
                } else {
                    fadingView.setAlpha(0.0F);
                }
                o.i.b.a.b(current.bannerView, -current.bannerView.getHeight() + current.offset);
                // Fades in to full alpha and slides to offset + 25 over 300 ms with no delay.
                o.i.b.b_2.b(current.bannerView).a(1.0F).h(current.offset + 25).d(new DecelerateInterpolator()).e((o.i.a.b_2) null).c(300L).f(0L).g();
            }
        }
    }
}
