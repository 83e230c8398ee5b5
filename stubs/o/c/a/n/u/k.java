// Adapter: com.bumptech.glide.load.engine.DiskCacheStrategy (Glide 4.11) under its shortened name; holds the real one.
package o.c.a.n.u;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k {
    public final DiskCacheStrategy real;

    public k(DiskCacheStrategy real) {
        this.real = real;
    }
}
