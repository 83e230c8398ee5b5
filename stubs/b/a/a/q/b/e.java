// Replacement: Zoomy's TapListener under its shortened name; see b.a.a.q.b.h.
package b.a.a.q.b;

import android.view.View;

public interface e {
    /** onTap */
    void a(View view);
}
