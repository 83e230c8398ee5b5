// Adapter: com.bumptech.glide.RequestManager (Glide 4.11) under its shortened name; wraps the real request manager.
package o.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class i {
    /** The options every bitmap request starts with (decodeTypeOf(Bitmap.class).lock()). */
    protected static final o.c.a.r.f_2 n = (o.c.a.r.f_2) new o.c.a.r.f_2().f(Bitmap.class).n();

    public final RequestManager real;
    protected final c o_3;
    protected final Context p;

    public i(c glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.o_3 = glide;
        this.p = context;
        // A null lifecycle, as c.d passes, takes Glide.with(context) and ignores glide; the real
        // constructor always builds a manager on the given lifecycle.
        this.real = lifecycle == null ? Glide.with(context) : new RequestManager(glide.real, lifecycle, treeNode, context);
    }

    /** setRequestOptions */
    protected void p(o.c.a.r.f_2 requestOptions) {
        real.setDefaultRequestOptions(requestOptions.real);
    }

    /** as(Class) */
    public <R> h<R> i(Class<R> resourceClass) {
        return new h<>(o_3, this, resourceClass, p);
    }

    /** asBitmap() */
    public h<Bitmap> j() {
        return i(Bitmap.class).E_2(n);
    }

    /** asDrawable() */
    public h<Drawable> k() {
        return i(Drawable.class);
    }

    /** load(String) */
    public h<Drawable> m(String string) {
        return k().N(string);
    }
}
