package app.adapter.image;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

public class ImageRequestBuilder<TranscodeType> extends o.c.a.h implements Cloneable {

    public ImageRequestBuilder(o.c.a.c glide, o.c.a.i requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // The cast relies on the superclass clone producing an ImageRequestBuilder at runtime; any
        // other type throws ClassCastException.
        return (ImageRequestBuilder)super.clone();
    }

    @Override
    public o.c.a.h I(o.c.a.h thumbnailRequest) {
        this.U = thumbnailRequest;
        return this;
    }

    @Override
    public o.c.a.h L(RequestListener requestListener) {
        // Clearing T before calling super.D is the only difference between L and D, which just
        // delegates.
        this.T = null;
        super.D(requestListener);
        return this;
    }

    @Override
    public o.c.a.h D(RequestListener requestListener) {
        super.D(requestListener);
        return this;
    }

    @Override
    public o.c.a.r.a e_4() {
        // e_4 is routed to clone, so it yields a copy instead of this builder.
        return this.clone();
    }

    @Override
    public o.c.a.h E_2(o.c.a.r.a requestOptions) {
        return (ImageRequestBuilder)super.E_2(requestOptions);
    }

    @Override
    public o.c.a.h M(Object model) {
        this.S = model;
        // M and N both set S and W the same way, so either route for the model leaves the builder
        // in the same state.
        this.W = true;
        return this;
    }

    @Override
    public o.c.a.h N(String string) {
        this.S = string;
        this.W = true;
        return this;
    }

    @Override
    public o.c.a.r.a B(boolean flag) {
        return (ImageRequestBuilder)super.B(flag);
    }

    @Override
    public o.c.a.r.a a(o.c.a.r.a options) {
        // a is sent to super.E_2, not super.a. Options passed through a therefore follow the same
        // path as those passed to E_2.
        return (ImageRequestBuilder)super.E_2(options);
    }

    @Override
    public o.c.a.r.a f(Class clazz) {
        return (ImageRequestBuilder)super.f(clazz);
    }

    @Override
    public o.c.a.r.a o() {
        return (ImageRequestBuilder)super.o();
    }

    @Override
    public o.c.a.r.a p() {
        return (ImageRequestBuilder)super.p();
    }

    @Override
    public o.c.a.r.a r() {
        return (ImageRequestBuilder)super.r();
    }

    @Override
    public o.c.a.r.a t(int width, int height) {
        return (ImageRequestBuilder)super.t(width, height);
    }

    @Override
    public o.c.a.r.a u(Priority priority) {
        return (ImageRequestBuilder)super.u(priority);
    }

    @Override
    public o.c.a.r.a w(Option option, Object value) {
        return (ImageRequestBuilder)super.w(option, value);
    }

    @Override
    public o.c.a.r.a x(Key transformation) {
        return (ImageRequestBuilder)super.x(transformation);
    }

    @Override
    public o.c.a.r.a y(boolean skip) {
        return (ImageRequestBuilder)super.y(skip);
    }

    @Override
    public o.c.a.r.a g(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder)super.g(strategy);
    }

    @Override
    public o.c.a.r.a i(int size) {
        return (ImageRequestBuilder)super.i(size);
    }

    @Override
    public o.c.a.r.a l(int resourceId) {
        return (ImageRequestBuilder)super.l(resourceId);
    }

    @Override
    public o.c.a.r.a h(DownsampleStrategy bitmapTransformable) {
        return (ImageRequestBuilder)super.h(bitmapTransformable);
    }

}
