// Adapter: com.bumptech.glide.load.Option (Glide 4.11, final) under its shortened name; holds the real one.
package o.c.a.n;

import com.bumptech.glide.load.Option;

public final class n_2 {
    public final Option<?> real;

    public n_2(Option<?> real) {
        this.real = real;
    }
}
