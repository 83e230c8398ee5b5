// Adapter: androidx.core.content.ContextCompat (core) under its shortened name; only its static lock is read.
package m.i.c;

public final class a {
    public static final Object a = new Object();
}
