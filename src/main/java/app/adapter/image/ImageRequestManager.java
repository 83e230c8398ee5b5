/*
 * Subclass of o.c.a.i whose builders are ImageRequestBuilder instances and whose options are
 * converted to ImageRequestOptions. i is the single place a builder is created. j, k and m all
 * start from it, and m sets the model through the builder's N.
 */
package app.adapter.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class ImageRequestManager extends o.c.a.i {
    public ImageRequestManager(o.c.a.c glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void p(o.c.a.r.f_2 requestOptions) {
        if (!(requestOptions instanceof ImageRequestOptions)) {
            // Options of any other type are merged into a fresh ImageRequestOptions by
            // applyOptions, so super.p only ever receives this subclass.
            requestOptions = (new ImageRequestOptions()).applyOptions(requestOptions);
        }

        super.p((o.c.a.r.f_2)requestOptions);
    }

    @Override
    public <ResourceType> o.c.a.h<ResourceType> i(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder(o_3, this, resourceClass, p);
    }

    @Override
    public o.c.a.h<Bitmap> j() {
        return (ImageRequestBuilder)this.i(Bitmap.class).E_2(n);
    }

    @Override
    public o.c.a.h<Drawable> k() {
        return (ImageRequestBuilder)this.i(Drawable.class);
    }

    @Override
    public o.c.a.h<Drawable> m(String model) {
        o.c.a.h<Drawable> builder = this.k();
        builder.N(model);
        return (ImageRequestBuilder)builder;
    }

}
