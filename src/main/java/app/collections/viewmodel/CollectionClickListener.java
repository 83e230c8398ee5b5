/*
 * Click listener that ties one card to the collection item bound to it and, on tap, passes that
 * item to the adapter's item-click callback.
 */
package app.collections.viewmodel;

import android.view.View;

import app.data.collections.CollectionEntity;

public final class CollectionClickListener implements View.OnClickListener {
    public final CollectionsAdapter adapter;
    public final CollectionEntity.CollectionItem collection;

    public CollectionClickListener(CollectionsAdapter adapter,
                                   CollectionEntity.CollectionItem collection) {
        this.adapter = adapter;
        this.collection = collection;
    }

    @Override
    public final void onClick(View it) {
        // The tapped view is ignored; the item captured at bind time is what gets reported.
        this.adapter.onItemClick.invoke(this.collection);
    }
}
