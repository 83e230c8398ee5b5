// Replacement: Zoomy's ZoomableTouchListener under the name the code imports for it; see b.a.a.q.b.h.
package app.ui.touch;

import android.view.View;

public class GestureTouchListener extends b.a.a.q.b.h {
    public GestureTouchListener(TouchDetector container, View target, b.a.a.q.b.i config, Object interpolator,
                                Object zoomListener, ClickCallback tapListener, Object longPressListener,
                                Object doubleTapListener) {
        super(container, target, config, interpolator, zoomListener, tapListener, longPressListener, doubleTapListener);
    }
}
