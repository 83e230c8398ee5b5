// Adapter: com.nineoldandroids.view.ViewPropertyAnimator (NineOldAndroids 2.4) under its shortened name; wraps the
// real animator of a view.
package o.i.b;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.view.ViewPropertyAnimator;

public final class b_2 {
    public final ViewPropertyAnimator real;

    private b_2(ViewPropertyAnimator real) {
        this.real = real;
    }

    /** animate(View) */
    public static b_2 b(View view) {
        return new b_2(ViewPropertyAnimator.animate(view));
    }

    /** alpha */
    public b_2 a(float value) {
        real.alpha(value);
        return this;
    }

    /** setDuration */
    public b_2 c(long duration) {
        real.setDuration(duration);
        return this;
    }

    /** setInterpolator */
    public b_2 d(Interpolator interpolator) {
        real.setInterpolator(interpolator);
        return this;
    }

    /** setListener */
    public b_2 e(o.i.a.b_2 listener) {
        real.setListener(listener);
        return this;
    }

    /** setStartDelay */
    public b_2 f(long startDelay) {
        real.setStartDelay(startDelay);
        return this;
    }

    /** start */
    public void g() {
        real.start();
    }

    /** y */
    public b_2 h(float value) {
        real.y(value);
        return this;
    }
}
