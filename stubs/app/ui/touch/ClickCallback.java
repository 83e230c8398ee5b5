// Replacement: Zoomy's TapListener under the name the code imports for it; see b.a.a.q.b.e.
package app.ui.touch;

import android.view.View;

public interface ClickCallback extends b.a.a.q.b.e {
    void onClick(View view);

    @Override
    default void a(View view) {
        onClick(view);
    }
}
