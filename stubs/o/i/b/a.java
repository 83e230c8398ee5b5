// Adapter: com.nineoldandroids.view.ViewHelper (NineOldAndroids 2.4, final) under its shortened name.
package o.i.b;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public final class a {
    private a() {
    }

    /** setX */
    public static void a(View view, float x) {
        ViewHelper.setX(view, x);
    }

    /** setY */
    public static void b(View view, float y) {
        ViewHelper.setY(view, y);
    }
}
