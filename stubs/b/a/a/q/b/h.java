// Replacement: Zoomy's ZoomableTouchListener under its shortened name: reports a tap, and zooms a copy of the view over its window while pinched.
package b.a.a.q.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class h implements View.OnTouchListener {
    private final b_2 container;
    private final View target;
    private final i config;
    private final e tapListener;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private ImageView zoomed;
    private float scale, startX, startY, startFocusX, startFocusY;

    /**
     * The interpolator, zoom, long-press and double-tap listeners of the real constructor are
     * passed null by the code, and this replacement has none.
     */
    public h(b_2 container, View target, i config, Object interpolator, Object zoomListener,
             e tapListener, Object longPressListener, Object doubleTapListener) {
        this.container = container;
        this.target = target;
        this.config = config;
        this.tapListener = tapListener;
        gestures = new GestureDetector(target.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                h.this.tapListener.a(h.this.target);
                return true;
            }
        });
        scaler = new ScaleGestureDetector(target.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                startZoom(detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(h.this.config.maxScale, scale * detector.getScaleFactor()));
                zoomed.setScaleX(scale);
                zoomed.setScaleY(scale);
                zoomed.setX(startX + detector.getFocusX() - startFocusX);
                zoomed.setY(startY + detector.getFocusY() - startFocusY);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaler.onTouchEvent(event);
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        // The copy is dropped at once here, while Zoomy animates it back onto the view when its
        // zoom animation is enabled.
        if (zoomed != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            container.getDecorView().removeView(zoomed);
            zoomed = null;
            target.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /** Puts a picture of the target at its place in the decor view, pivoting on the pinch focus, and hides the target. */
    private void startZoom(float focusX, float focusY) {
        ViewGroup decor = container.getDecorView();
        Bitmap picture = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
        target.draw(new Canvas(picture));
        int[] at = new int[2];
        int[] decorAt = new int[2];
        target.getLocationOnScreen(at);
        decor.getLocationOnScreen(decorAt);
        zoomed = new ImageView(target.getContext());
        zoomed.setImageBitmap(picture);
        zoomed.setPivotX(focusX);
        zoomed.setPivotY(focusY);
        decor.addView(zoomed, new FrameLayout.LayoutParams(target.getWidth(), target.getHeight()));
        startX = at[0] - decorAt[0];
        startY = at[1] - decorAt[1];
        zoomed.setX(startX);
        zoomed.setY(startY);
        startFocusX = focusX;
        startFocusY = focusY;
        scale = 1f;
        target.setVisibility(View.INVISIBLE);
        target.getParent().requestDisallowInterceptTouchEvent(true);
    }
}
