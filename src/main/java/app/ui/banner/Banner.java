/*
 * Shows a transient banner over the activity window in two stages. show attaches the view
 * invisibly and posts BannerShowTask, which positions it above the top edge and slides it in. hide
 * and unhide mark a failed or successful result and fade it out, and BannerAnimListener then
 * detaches it. The flags are shared with both helpers: laidOut says whether the posted task has
 * run yet, dismissRequested records an early hide for that task, and showing guards against a
 * second exit and against removal after a new show.
 */
package app.ui.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

public class Banner {
    /**
     * Vertical position the banner settles at. The entrance ends at offset + 25, while exits and
     * the resting start go back to -height + offset.
     */
    public int offset;
    public boolean showRequested;
    public boolean dismissRequested;
    public boolean laidOut;
    public boolean showing;
    public BannerView bannerView;
    public String text;
    public ViewGroup container;

    public Banner(Context context) {
        this.text = "";
        this.offset = 0;
        this.showRequested = false;
        this.dismissRequested = false;
        this.laidOut = false;
        this.showing = false;
        this.bannerView = new BannerView(context);
        // The context must be an Activity, or the cast fails. The banner is added to the window's
        // decor view so it sits above all content.
        this.container = (ViewGroup) ((Activity) context).getWindow().getDecorView();
    }

    public Banner setText(String text) {
        this.text = text;
        this.bannerView.setText(text);
        return this;
    }

    /**
     * Before the show task has run, this only records the dismissal. After that, it acts only
     * while showing: it marks the result as a failure and starts the exit. unhide differs only in
     * setting success to true.
     */
    public void hide() {
        if (!this.laidOut) {
            this.dismissRequested = true;
        } else {
            if (this.showing) {
                this.bannerView.success = false;
                this.bannerView.showResult();
                this.animateOut();
            }

        }
    }

    public void unhide() {
        if (!this.laidOut) {
            this.dismissRequested = true;
        } else {
            if (this.showing) {
                this.bannerView.success = true;
                this.bannerView.showResult();
                this.animateOut();
            }

        }
    }

    public final void removeBanners() {
        // Walks the children from the end so that removing one does not shift the indices still to
        // be visited.
        for (int i = this.container.getChildCount(); i >= 0; --i) {
            if (this.container.getChildAt(i) instanceof BannerView) {
                ((BannerView) this.container.getChildAt(i)).release();
                this.container.removeViewAt(i);
            }
        }

        // Clearing laidOut makes later hide or unhide calls wait for the next show task, and a new
        // show starts with no stale dismissal.
        this.laidOut = false;
        this.dismissRequested = false;
    }

    /**
     * Any previous banner views are removed first, which also resets the flags. The view is then
     * added at wrap-content size (-2) and made fully transparent. The posted task runs on a later
     * message, after the new view can be measured.
     */
    public Banner show() {
        this.showRequested = true;
        this.removeBanners();
        this.showing = true;
        this.container.addView(this.bannerView, new ViewGroup.LayoutParams(-2, -2));
        View fadingView = this.bannerView;
        if (com.nineoldandroids.view.animation.AnimatorProxy.NEEDS_PROXY) {
            com.nineoldandroids.view.animation.AnimatorProxy.wrap(fadingView).setAlpha(0.0F);
        } else {
            fadingView.setAlpha(0.0F);
        }
        this.container.postDelayed(new BannerShowTask(this), 1L);
        return this;
    }

    /**
     * showing is cleared before the animation so BannerAnimListener removes the view when it ends.
     * After a 1000 ms pause the banner fades out over 300 ms while rising to -height + offset; for
     * example, height 120 and offset 0 give y = -120.
     */
    public final void animateOut() {
        this.showing = false;
        com.nineoldandroids.view.ViewPropertyAnimator.animate(this.bannerView).setStartDelay(1000).alpha(0.0F).y(-this.bannerView.getHeight() + this.offset).setInterpolator(new AccelerateInterpolator()).setDuration(300L).setListener(new BannerAnimListener(this)).start();
    }
}
