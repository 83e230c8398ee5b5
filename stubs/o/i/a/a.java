// Adapter: com.nineoldandroids.animation.Animator (NineOldAndroids 2.4) under its shortened name; wraps the real one.
package o.i.a;

import com.nineoldandroids.animation.Animator;

public final class a {
    public final Animator real;

    public a(Animator real) {
        this.real = real;
    }
}
