// Adapter: androidx.paging.PagedListAdapter (paging-runtime) under its shortened name; onBindViewHolder/onCreateViewHolder reach g/i.
package m.u;

import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class i0<T> extends PagedListAdapter<T, RecyclerView.ViewHolder> {
    /** mDiffer. */
    public final a<T> d = new a<>(this::getCurrentList, this::getItem);

    protected i0(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public abstract void g(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder i(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        g(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return i(parent, viewType);
    }

    /** submitList. */
    public void p(c0<T> list) {
        submitList(list == null ? null : list.list);
    }

    /** getItemCount. */
    public int c() {
        return getItemCount();
    }
}
