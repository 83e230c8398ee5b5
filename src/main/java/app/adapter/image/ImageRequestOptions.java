/*
 * Subclass of o.c.a.r.f_2 whose overrides call the superclass and cast the result to
 * ImageRequestOptions, so chained calls stay typed as this class. applyOptions merges another
 * options object into this one; ImageRequestManager.p uses it to convert foreign options. clone is
 * routed through e_4, and n sets G directly.
 */
package app.adapter.image;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class ImageRequestOptions extends o.c.a.r.f_2 implements Cloneable {
    @Override
    public o.c.a.r.a a(o.c.a.r.a options) {
        return (ImageRequestOptions)super.a(options);
    }

    public ImageRequestOptions applyOptions(o.c.a.r.a<?> options) {
        // The merge runs on this instance through super.a. If that call returns anything other
        // than an ImageRequestOptions, the cast throws ClassCastException.
        o.c.a.r.a result = super.a(options);
        return (ImageRequestOptions)result;
    }

    @Override
    public o.c.a.r.a u(Priority priority) {
        return (ImageRequestOptions)super.u(priority);
    }

    @Override
    public o.c.a.r.a f(Class clazz) {
        return (ImageRequestOptions)super.f(clazz);
    }

    @Override
    public o.c.a.r.a r() {
        return (ImageRequestOptions)super.r();
    }

    @Override
    public o.c.a.r.a o() {
        return (ImageRequestOptions)super.o();
    }

    @Override
    public o.c.a.r.a e_4() {
        return (ImageRequestOptions)super.e_4();
    }

    @Override
    public o.c.a.r.a x(Key transformation) {
        return (ImageRequestOptions)super.x(transformation);
    }

    @Override
    public o.c.a.r.a B(boolean flag) {
        return (ImageRequestOptions)super.B(flag);
    }

    @Override
    public o.c.a.r.a b() {
        return (ImageRequestOptions)super.b();
    }

    @Override
    public o.c.a.r.a y(boolean skip) {
        return (ImageRequestOptions)super.y(skip);
    }

    @Override
    public o.c.a.r.a t(int width, int height) {
        return (ImageRequestOptions)super.t(width, height);
    }

    @Override
    public o.c.a.r.a l(int resourceId) {
        return (ImageRequestOptions)super.l(resourceId);
    }

    @Override
    public o.c.a.r.a g(DiskCacheStrategy strategy) {
        return (ImageRequestOptions)super.g(strategy);
    }

    @Override
    public o.c.a.r.a i(int resourceId) {
        return (ImageRequestOptions)super.i(resourceId);
    }

    @Override
    public o.c.a.r.a clone() {
        // clone goes to super.e_4 rather than Object.clone, so both methods produce the same
        // result.
        return (ImageRequestOptions)super.e_4();
    }

    @Override
    public o.c.a.r.a h(DownsampleStrategy strategy) {
        return (ImageRequestOptions)super.h(strategy);
    }

    @Override
    public o.c.a.r.a w(Option option, Object value) {
        return (ImageRequestOptions)super.w(option, value);
    }

    @Override
    public o.c.a.r.a p() {
        return (ImageRequestOptions)super.p();
    }

    @Override
    public o.c.a.r.a n() {
        // Sets G and returns this without calling super.n, so anything else the superclass n does
        // is skipped.
        this.G = true;
        return this;
    }
}
