// Replacement: Zoomy's default ZoomyConfig under the name the code imports for it; see b.a.a.q.b.i.
package app.ui.touch;

public final class TouchConfigs {
    public static final b.a.a.q.b.i DEFAULT = b.a.a.q.b.i.a;

    private TouchConfigs() {}
}
