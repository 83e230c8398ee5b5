/*
 * RecyclerView adapter that shows each collection item as a card. Each card's views are created
 * from one layout and cached in a CollectionViewHolder. Binding fills the text views from string
 * resources and the item's fields. Each bind also attaches a fresh CollectionClickListener, so a
 * tap hands the currently bound item to the callback given at construction.
 */
package app.collections.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.collections.CollectionEntity;

import f.z.c.k;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.oblelia.simplewallpapers.R;

public final class CollectionsAdapter extends RecyclerView.Adapter {
    public final Context context;

    public final List<CollectionEntity.CollectionItem> items;

    public final Function1<CollectionEntity.CollectionItem, Unit> onItemClick;

    /**
     * Looks up the card's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    public final class CollectionViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout card;
        public final TextView collectionCount;
        public final TextView collectionId;
        public final TextView collectionName;
        public final TextView collectionViews;
        public final TextView privateFlag;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            this.card = (ConstraintLayout) itemView.findViewById(R.id.cardCollection);
            this.collectionName = (TextView) itemView.findViewById(R.id.cardCollectionName);
            this.privateFlag = (TextView) itemView.findViewById(R.id.cardCollectionPrivateFlag);
            this.collectionCount = (TextView) itemView.findViewById(R.id.cardCollectionCount);
            this.collectionViews = (TextView) itemView.findViewById(R.id.cardCollectionViews);
            this.collectionId = (TextView) itemView.findViewById(R.id.cardCollectionId);
        }
    }

    public CollectionsAdapter(Context context, List<CollectionEntity.CollectionItem> items,
                              Function1<? super CollectionEntity.CollectionItem, Unit> callback) {
        k.e(context, "context");
        k.e(items, "items");
        k.e(callback, "callback");
        this.context = context;
        this.items = items;
        // The callback is stored with the narrower CollectionItem type that it is invoked with.
        this.onItemClick = (Function1<CollectionEntity.CollectionItem, Unit>) callback;
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero cards; the count is read from the list on each call.
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        k.e(parent, "parent");
        // The view type argument is ignored because every item uses the same layout; attachToRoot
        // is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_card,
                parent, false);
        k.d(view, "view");
        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only CollectionViewHolder instances.
        CollectionViewHolder viewHolder = (CollectionViewHolder) holder;
        k.e(viewHolder, "holder");
        CollectionEntity.CollectionItem item = this.items.get(i);
        TextView text = viewHolder.collectionName;
        k.d(text, "holder.cardCollectionName");
        text.setText(this.context.getString(R.string.collection_name, item.label));
        text = viewHolder.collectionCount;
        k.d(text, "holder.cardCollectionCount");
        // Numeric fields are turned into strings before formatting, so each format resource
        // receives a string argument; for example, a count of 42 is passed as "42".
        text.setText(this.context.getString(R.string.collection_count,
                String.valueOf(item.count)));
        text = viewHolder.privateFlag;
        k.d(text, "holder.cardCollectionPrivateFlag");
        // 8 = View.GONE for public collections, 0 = View.VISIBLE otherwise
        int i2 = (item.isPublic == 1) ? 8 : 0;
        text.setVisibility(i2);
        text = viewHolder.collectionId;
        k.d(text, "holder.cardCollectionId");
        text.setText(this.context.getString(R.string.collection_id,
                String.valueOf(item.collectionId)));
        text = viewHolder.collectionViews;
        k.d(text, "holder.cardCollectionViews");
        text.setText(this.context.getString(R.string.collection_views,
                String.valueOf(item.views)));
        // Replacing the listener on every bind keeps a recycled card from reporting the item it
        // showed before.
        viewHolder.card.setOnClickListener(new CollectionClickListener(this, item));
    }
}
