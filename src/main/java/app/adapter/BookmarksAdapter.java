/*
 * Shows saved wallpaper bookmarks in a RecyclerView, one row per WallpaperDbItem in items.
 * onCreateViewHolder inflates a row and BookmarkViewHolder caches its child views.
 * onBindViewHolder fills them from the item at that position and loads the thumbnail behind a
 * spinning progress drawable. It routes taps to bookmarksView.showItem and long presses to
 * hideItem. updateWallpapers swaps in a whole new list and forces every visible row to bind again.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.bookmarks.db.WallpaperDbItem;
import app.contract.BookmarksPresenter;
import app.contract.ResultsView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.List;

import net.oblelia.simplewallpapers.R;

public final class BookmarksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ResultsView<BookmarksPresenter> bookmarksView;
    /**
     * Not final because updateWallpapers replaces it. Each position given to onBindViewHolder
     * indexes straight into this list.
     */
    public List<WallpaperDbItem> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;
        WallpaperDbItem wallpaper = items.get(position);
        // A new formatter is made on each bind, with two-digit day, month and year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");

        holder.tvLinkBookmark.setText(wallpaper.url);
        holder.tvResBookmark.setText(wallpaper.resolution);
        // The stored size is appended as it is, with no division, unlike the search list, which
        // divides by 1024.
        holder.tvSizeBookmark.setText(String.valueOf(wallpaper.size) + "Kb");
        // SimpleDateFormat formats a Number as milliseconds since the epoch, in the device's
        // default time zone.
        holder.tvDateAddedBookmark.setText("Added: " + sdf.format(Long.valueOf(wallpaper.date)));

        // Aspect ratio is width over height, so a row 356 px wide draws its thumbnail 200 px tall.
        holder.ivItemPhotoBookmark.setAspectRatio(1.78F); // Fixed ratio for all bookmarks
        holder.ivItemPhotoBookmark.setImageURI(Uri.parse(wallpaper.thumb), context);

        // Progress drawable shown while the thumb loads
        GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) holder.ivItemPhotoBookmark.getHierarchy();
        // A fresh drawable is made per bind, so each row animates its own spinner.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
        progressDrawable.setStrokeWidth(5.0F); // stroke width
        // invalidateSelf after each setter redraws with the new geometry. start() then runs the
        // spin, which shows as the progress bar image while the thumbnail loads.
        progressDrawable.invalidateSelf();
        progressDrawable.setCenterRadius(30.0F); // center radius
        progressDrawable.invalidateSelf();
        int[] colors = new int[1];
        colors[0] = context.getColor(R.color.secondaryColorDarkMode);
        progressDrawable.setColorSchemeColors(colors);
        progressDrawable.invalidateSelf();
        progressDrawable.start();
        hierarchy.setProgressBarImage(progressDrawable);

        // Listeners are set again on every bind because holders are recycled. The lambdas capture
        // this position's item, so a reused row reports the item it now shows.
        holder.ivItemPhotoBookmark.setOnClickListener(view -> bookmarksView.showItem(wallpaper));
        // Returning true consumes the long press, so no click follows it.
        holder.ivItemPhotoBookmark.setOnLongClickListener(view -> {
            bookmarksView.hideItem(wallpaper);
            return true;
        });
    }

    /**
     * The new list replaces the old one by reference, and a full data-set change is signalled, so
     * every visible row is bound again. A null list would make getItemCount() throw.
     */
    public final void updateWallpapers(List<WallpaperDbItem> newWalls) {
        items = newWalls;
        // notify observers that the data set changed
        notifyDataSetChanged();
    }

    public BookmarksAdapter(Context context, ResultsView<BookmarksPresenter> bookmarksView,
            List<WallpaperDbItem> items) {
        this.context = context;
        this.bookmarksView = bookmarksView;
        this.items = items;
        // result is unused
        PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params, and RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false);
        return new BookmarkViewHolder(view);
    }

    /**
     * Each child view is looked up once per inflated row, so binding only sets values. The casts
     * rely on item_bookmark holding views with these ids and types.
     */
    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvLinkBookmark;
        public final TextView tvResBookmark;
        public final TextView tvSizeBookmark;
        public final TextView tvDateAddedBookmark;
        public final SimpleDraweeView ivItemPhotoBookmark;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            tvLinkBookmark = (TextView) itemView.findViewById(R.id.tvLinkBookmark);
            tvResBookmark = (TextView) itemView.findViewById(R.id.tvResBookmark);
            tvSizeBookmark = (TextView) itemView.findViewById(R.id.tvSizeBookmark);
            tvDateAddedBookmark = (TextView) itemView.findViewById(R.id.tvDateAddedBookmark);
            ivItemPhotoBookmark = (SimpleDraweeView) itemView.findViewById(R.id.ivItemPhotoBookmark);
        }
    }
}
