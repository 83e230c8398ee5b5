// Adapter: com.bumptech.glide.request.RequestOptions (Glide 4.11) under its shortened name; the options live in the
// real RequestOptions kept by o.c.a.r.a.
package o.c.a.r;

public class f_2 extends a<f_2> {
}
