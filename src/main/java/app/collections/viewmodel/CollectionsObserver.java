/*
 * Observer that turns each new collection result into a fresh CollectionsAdapter on the fragment's
 * list view. A null result is ignored, which leaves whatever list is already shown. Otherwise the
 * items are wrapped with an OpenCollectionAction, so taps navigate from the fragment.
 */
package app.collections.viewmodel;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.data.collections.CollectionEntity;

import f.z.c.k;

import java.util.List;

import net.oblelia.simplewallpapers.ui.collections.get.CollectionsFragment;

public final class CollectionsObserver<T> implements Observer<T> {
    public final CollectionsFragment fragment;

    public CollectionsObserver(CollectionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object collection) {
        CollectionEntity entity = (CollectionEntity) collection;
        if (entity != null) {
            Context context = this.fragment.requireContext();
            k.d(context, "requireContext()");
            List<CollectionEntity.CollectionItem> items = entity.data;
            OpenCollectionAction action = new OpenCollectionAction(this);
            CollectionsAdapter adapter = new CollectionsAdapter(context, items, action);
            // If the fragment's list view is not set, the method ends in a throw instead of
            // binding.
            RecyclerView rvCollections = this.fragment.rvCollections;
            if (rvCollections != null) {
                rvCollections.setAdapter(adapter);
            } else {
                k.k("rvCollections");
                throw null;
            }
        }
    }

}
