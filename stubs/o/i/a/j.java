// Adapter: com.nineoldandroids.animation.ValueAnimator (NineOldAndroids 2.4) under its shortened name.
package o.i.a;

import com.nineoldandroids.animation.ValueAnimator;

public class j extends ValueAnimator {
    /** cancel */
    public void o() {
        cancel();
    }

    /** start */
    public void e() {
        start();
    }
}
