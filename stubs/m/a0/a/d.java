// Adapter: androidx.swiperefreshlayout.widget.CircularProgressDrawable (swiperefreshlayout) under its shortened name; a = its Ring.
package m.a0.a;

import android.content.Context;
import android.graphics.Paint;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public class d extends CircularProgressDrawable {
    /** mRing. Its fields are written directly, so start() hands them on. */
    public final a q = new a();

    public d(Context context) {
        super(context);
    }

    @Override
    public void start() {
        setStrokeWidth(q.h);
        setCenterRadius(q.q);
        if (q.i != null) setColorSchemeColors(q.i);
        super.start();
    }

    /** Ring: h = stroke width, b = paint, q = center radius, i = colors, a(int) = setColorIndex. */
    public static final class a {
        public final Paint b = new Paint();
        public float h;
        public float q;
        public int[] i;

        /** setColorIndex; start() sets the colours, beginning at index 0. */
        public void a(int index) {
        }
    }
}
