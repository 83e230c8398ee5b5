// Adapter: com.bumptech.glide.request.target.Target (Glide 4.11) under its shortened name; wraps the real target.
package o.c.a.r.i;

import com.bumptech.glide.request.target.Target;

public final class h<R> {
    public final Target<R> real;

    public h(Target<R> real) {
        this.real = real;
    }
}
