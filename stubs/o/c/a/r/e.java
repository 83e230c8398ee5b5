// Adapter: com.bumptech.glide.request.RequestListener (Glide 4.11) under its shortened name; o.c.a.h hands the real
// listener's calls on to it.
package o.c.a.r;

public interface e<R> {
    /** onLoadFailed */
    boolean b(o.c.a.n.u.r_2 e, Object model, o.c.a.r.i.h<R> target, boolean isFirstResource);

    /** onResourceReady */
    boolean a(R resource, Object model, o.c.a.r.i.h<R> target, o.c.a.n.a dataSource, boolean isFirstResource);
}
