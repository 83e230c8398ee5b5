// Adapter: com.bumptech.glide.load.engine.GlideException (Glide 4.11, final) under its shortened name; wraps the real
// exception, which is also its cause.
package o.c.a.n.u;

import com.bumptech.glide.load.engine.GlideException;

public class r_2 extends Exception {
    public final GlideException real;

    public r_2(GlideException real) {
        super(real);
        this.real = real;
    }
}
