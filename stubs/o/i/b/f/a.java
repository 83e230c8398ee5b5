// Adapter: com.nineoldandroids.view.animation.AnimatorProxy (NineOldAndroids 2.4, final) under its shortened name;
// wraps the real proxy.
package o.i.b.f;

import android.view.View;

import com.nineoldandroids.view.animation.AnimatorProxy;

public final class a {
    /** NEEDS_PROXY */
    public static final boolean n = AnimatorProxy.NEEDS_PROXY;

    public final AnimatorProxy real;

    private a(AnimatorProxy real) {
        this.real = real;
    }

    /** wrap */
    public static a l(View view) {
        return new a(AnimatorProxy.wrap(view));
    }

    /** setAlpha */
    public void f(float alpha) {
        real.setAlpha(alpha);
    }
}
