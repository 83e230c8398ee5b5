// Replacement: Zoomy's ZoomyConfig under its shortened name (the default is read as Zoomy's field i.a); see b.a.a.q.b.h.
package b.a.a.q.b;

public class i {
    public static final i a = new i(5f);

    /** Largest scale a pinch reaches. */
    public final float maxScale;

    public i(float maxScale) {
        this.maxScale = maxScale;
    }
}
