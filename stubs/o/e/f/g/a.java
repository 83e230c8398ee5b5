// Adapter: com.facebook.drawee.generic.GenericDraweeHierarchy (Fresco 2.3) under its shortened name; wraps the real
// hierarchy of a SimpleDraweeView.
package o.e.f.g;

import android.graphics.drawable.Drawable;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

public final class a {
    public final GenericDraweeHierarchy real;

    public a(GenericDraweeHierarchy real) {
        this.real = real;
    }

    /** setProgressBarImage */
    public void n(Drawable drawable) {
        real.setProgressBarImage(drawable);
    }
}
