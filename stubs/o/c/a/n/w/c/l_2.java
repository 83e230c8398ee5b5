// Adapter: com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (Glide 4.11) under its shortened name; holds the
// real one.
package o.c.a.n.w.c;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class l_2 {
    public final DownsampleStrategy real;

    public l_2(DownsampleStrategy real) {
        this.real = real;
    }
}
