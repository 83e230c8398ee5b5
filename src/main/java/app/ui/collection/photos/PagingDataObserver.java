package app.ui.collection.photos;

import m.r.v_2;
import m.u.c0;

import net.oblelia.simplewallpapers.ui.collections.photos.CollectionPhotosFragment;

/**
 * Forwards each paging emission to the fragment's adapter.
 */
public final class PagingDataObserver<T> implements v_2<T> {
    public final CollectionPhotosFragment fragment;

    public PagingDataObserver(CollectionPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object pagingData) {
        // The cast fails if the observed value is not a c0 instance.
        fragment.adapter.p((c0) pagingData);
    }
}
