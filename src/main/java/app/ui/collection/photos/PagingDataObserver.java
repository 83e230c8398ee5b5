/*
 * Observes a LiveData and hands each emitted value, cast to c0, to p on the given fragment's
 * adapter. The observed source must therefore emit c0 values.
 */
package app.ui.collection.photos;

import androidx.lifecycle.Observer;

import m.u.c0;

import net.oblelia.simplewallpapers.ui.collections.photos.CollectionPhotosFragment;

public final class PagingDataObserver<T> implements Observer<T> {
    public final CollectionPhotosFragment fragment;

    public PagingDataObserver(CollectionPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object pagingData) {
        fragment.adapter.p((c0) pagingData);
    }
}
