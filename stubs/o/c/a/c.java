// Adapter: com.bumptech.glide.Glide (Glide 4.11) under its shortened name; wraps the real Glide.
package o.c.a;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class c {
    public final Glide real;

    public c(Glide real) {
        this.real = real;
    }

    /** Glide.with(context) */
    public static i d(Context context) {
        return new i(new c(Glide.get(context)), null, null, context);
    }
}
