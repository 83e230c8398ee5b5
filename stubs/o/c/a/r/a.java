// Adapter: com.bumptech.glide.request.BaseRequestOptions (Glide 4.11) under its shortened name; keeps the options in a
// real RequestOptions.
package o.c.a.r;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public abstract class a<T extends a<T>> implements Cloneable {
    /** isLocked */
    protected boolean G;
    /** The real options these calls are handed on to. */
    public RequestOptions real = new RequestOptions();

    private RequestOptions unlocked() {
        if (G) throw new IllegalStateException("You cannot modify locked T, consider clone()");
        return real;
    }

    private a<T> set(RequestOptions options) {
        real = options;
        return this;
    }

    /** apply */
    public a a(a<?> other) {
        return set(unlocked().apply(other.real));
    }

    /** autoClone */
    public a b() {
        // Unlike the real autoClone, G stays false here. Later calls store the copy that the inner
        // options' auto-clone returns back into this object, so it changes in place instead of a
        // changed copy being returned.
        return set(unlocked().autoClone());
    }

    /** clone */
    public a e_4() {
        return copy();
    }

    /** decode */
    public a f(Class<?> resourceClass) {
        return set(unlocked().decode(resourceClass));
    }

    /** diskCacheStrategy */
    public a g(DiskCacheStrategy strategy) {
        return set(unlocked().diskCacheStrategy(strategy));
    }

    /** downsample */
    public a h(DownsampleStrategy strategy) {
        return set(unlocked().downsample(strategy));
    }

    /** error(int) */
    public a<T> i(int resourceId) {
        return set(unlocked().error(resourceId));
    }

    /** fallback(int) */
    @SuppressWarnings("unchecked")
    public <R extends a> R l(int resourceId) {
        return (R) set(unlocked().fallback(resourceId));
    }

    /** lock */
    public a n() {
        G = true;
        return this;
    }

    /** optionalCenterCrop */
    public a o() {
        return set(unlocked().optionalCenterCrop());
    }

    /** optionalCenterInside */
    public a p() {
        return set(unlocked().optionalCenterInside());
    }

    /** optionalFitCenter */
    public a r() {
        return set(unlocked().optionalFitCenter());
    }

    /** override(width, height) */
    public a t(int width, int height) {
        return set(unlocked().override(width, height));
    }

    /** priority */
    public a u(Priority priority) {
        return set(unlocked().priority(priority));
    }

    /** set(Option, value) */
    @SuppressWarnings("unchecked")
    public a w(Option option, Object value) {
        return set(unlocked().set((Option<Object>) option, value));
    }

    /** signature */
    public a x(Key signature) {
        return set(unlocked().signature(signature));
    }

    /** skipMemoryCache */
    public a y(boolean skip) {
        return set(unlocked().skipMemoryCache(skip));
    }

    /** useAnimationPool */
    public a B(boolean flag) {
        return set(unlocked().useAnimationPool(flag));
    }

    /** clone */
    @Override
    public a clone() {
        return copy();
    }

    @SuppressWarnings("unchecked")
    private a<T> copy() {
        try {
            a<T> copy = (a<T>) super.clone();
            copy.G = false;
            copy.real = real.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
