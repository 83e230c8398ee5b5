// Adapter: com.nineoldandroids.animation.AnimatorListenerAdapter (NineOldAndroids 2.4) under its shortened name.
package o.i.a;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class b_2 extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        a(new a(animation));
    }

    /** onAnimationEnd */
    public void a(a animation) {
    }
}
