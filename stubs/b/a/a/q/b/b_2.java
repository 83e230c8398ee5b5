// Replacement: Zoomy's DialogContainer (TargetContainer) under its shortened name; Zoomy (com.ablanco.zoomy) is served by no registry here.
package b.a.a.q.b;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

/** The window whose decor view shows the zoomed copy of a view. */
public class b_2 {
    private final Window window;

    public b_2(Dialog dialog) {
        this(dialog.getWindow());
    }

    protected b_2(Window window) {
        this.window = window;
    }

    public ViewGroup getDecorView() {
        return (ViewGroup) window.getDecorView();
    }
}
