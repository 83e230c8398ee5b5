// Adapter: com.bumptech.glide.RequestBuilder (Glide 4.11) under its shortened name; records the request and replays it
// on a real RequestBuilder of the manager in K (into).
package o.c.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

public class h<TranscodeType> extends o.c.a.r.a<h<TranscodeType>> {
    private final i requestManager;
    private final Class<TranscodeType> transcodeClass;
    /** model */
    protected Object S;
    /** requestListeners */
    protected List<RequestListener<TranscodeType>> T;
    /** thumbnailBuilder */
    protected h<TranscodeType> U;
    /** errorBuilder */
    protected h<TranscodeType> V;
    /** isModelSet */
    protected boolean W;

    /**
     * The glide and context arguments are ignored, though the real RequestBuilder builds its
     * GlideContext from them; here toReal takes everything from the manager's real builder.
     */
    protected h(c glide, i requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
    }

    /** addListener */
    public h<TranscodeType> D(RequestListener<TranscodeType> requestListener) {
        if (requestListener != null) {
            if (T == null) T = new ArrayList<>();
            T.add(requestListener);
        }
        return this;
    }

    /** apply */
    @SuppressWarnings("unchecked")
    public h<TranscodeType> E_2(o.c.a.r.a<?> requestOptions) {
        return (h<TranscodeType>) super.a(requestOptions);
    }

    /** thumbnail(RequestBuilder) */
    public h<TranscodeType> I(h<TranscodeType> thumbnailRequest) {
        U = thumbnailRequest;
        return this;
    }

    /** error(RequestBuilder) */
    public h<TranscodeType> error(h<TranscodeType> errorRequest) {
        V = errorRequest;
        return this;
    }

    /** listener: the given listener replaces those set before */
    public h<TranscodeType> L(RequestListener<TranscodeType> requestListener) {
        // Unlike the real listener(), this keeps the manager's default listeners: clearing T drops
        // only listeners added here, and toReal starts from as(), which already holds the
        // defaults.
        T = null;
        return D(requestListener);
    }

    /** load(Object) */
    public h<TranscodeType> M(Object model) {
        S = model;
        W = true;
        return this;
    }

    /** load(String) */
    public h<TranscodeType> N(String string) {
        S = string;
        W = true;
        return this;
    }

    /** into(ImageView) */
    public ViewTarget<ImageView, TranscodeType> K(ImageView view) {
        return toReal().into(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public h<TranscodeType> clone() {
        h<TranscodeType> copy = (h<TranscodeType>) super.clone();
        if (T != null) copy.T = new ArrayList<>(T);
        if (U != null) copy.U = U.clone();
        if (V != null) copy.V = V.clone();
        return copy;
    }

    private RequestBuilder<TranscodeType> toReal() {
        RequestBuilder<TranscodeType> builder = requestManager.real.as(transcodeClass).apply(real);
        if (W) builder = builder.load(S);
        if (U != null) builder = builder.thumbnail(U.toReal());
        if (V != null) builder = builder.error(V.toReal());
        if (T != null) {
            for (RequestListener<TranscodeType> listener : T) builder = builder.addListener(listener);
        }
        return builder;
    }
}
