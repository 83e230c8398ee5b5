/*
 * Binds wallpaper search results from a paged list into grid cards and sends user actions back to
 * a subclass. Items are read through the inherited differ, not from a list held here. Each bind
 * reads display preferences to choose the counters, thumbnail size, aspect ratio, purity border
 * and download button to show. The preferences are fetched once in the constructor. Taps, long
 * presses and quick-download clicks go through three listener classes, which call the abstract
 * onItemClick, onItemLongClick and onDownloadClick.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.model.SearchResult;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.text.StringsKt;

import m.u.c0;
import m.u.i0;
import m.u.j0;

import net.oblelia.simplewallpapers.R;

/** Paged list adapter for wallpaper results */
public abstract class WallpaperAdapter<T> extends i0 {
    public final Context context;
    /**
     * This class only stores this generic value for the subclass.
     */
    public final T data;
    /**
     * It is read on every bind, so a changed preference takes effect on the next rebind without
     * recreating the adapter.
     */
    public final SharedPreferences preferences;

    @Override
    public void g(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;

        // Item lookup through the paged list differ
        m.u.a<SearchResult.Data> differ = d;
        c0<SearchResult.Data> snapshot = differ.f_4;
        c0<SearchResult.Data> pagedList = differ.e;
        j0<SearchResult.Data> storage;
        // snapshot takes priority over pagedList. The exception is thrown only when both are null.
        if (snapshot != null) {
            storage = snapshot.t;
        } else {
            if (pagedList == null) {
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }
            pagedList.y(position);
            storage = pagedList.t;
        }
        SearchResult.Data wallpaper = storage.get(position);

        // Defaults: two columns and dark theme are on; download button, file size, views and
        // favourites are off.
        boolean twoColumns = preferences.getBoolean("two_columns", true);
        boolean darkTheme = preferences.getBoolean("dark_theme", true);
        boolean showDownloadButton = preferences.getBoolean("download_button", false);
        boolean showFilesize = preferences.getBoolean("filesize_in_list", false);
        boolean showViews = preferences.getBoolean("show_views", false);
        boolean showFavs = preferences.getBoolean("show_favs", false);

        // Each optional counter sets VISIBLE or GONE explicitly, because a recycled holder may
        // still carry the visibility from its previous item.
        if (showFavs) {
            holder.tvFavsInList.setVisibility(View.VISIBLE);
            holder.tvFavsInList.setText(String.valueOf(wallpaper.favorites));
            holder.ivFavsInList.setVisibility(View.VISIBLE);
        } else {
            holder.tvFavsInList.setVisibility(View.GONE);
            holder.ivFavsInList.setVisibility(View.GONE);
        }

        if (showViews) {
            holder.tvViewsInList.setVisibility(View.VISIBLE);
            holder.tvViewsInList.setText(String.valueOf(wallpaper.views));
            holder.ivViewsInList.setVisibility(View.VISIBLE);
        } else {
            holder.tvViewsInList.setVisibility(View.GONE);
            holder.ivViewsInList.setVisibility(View.GONE);
        }

        if (showFilesize) {
            // fileSize is divided by 1024 before the Kb suffix is added.
            holder.tvImageSizeInList.setText(wallpaper.fileSize / 1024 + "Kb");
            holder.tvImageSizeInList.setVisibility(View.VISIBLE);
        } else {
            holder.tvImageSizeInList.setVisibility(View.GONE);
        }

        // With two columns use the large thumb at the wallpaper's own ratio, otherwise the small one at 3:2
        String thumb;
        if (twoColumns) {
            thumb = wallpaper.thumbs.large;
            // A ratio string of "1.78" draws the thumbnail at a height of width/1.78. A
            // non-numeric string makes parseFloat throw NumberFormatException, and a null one
            // throws NullPointerException.
            holder.photo.setAspectRatio(Float.parseFloat(wallpaper.ratio));
        } else {
            thumb = wallpaper.thumbs.small;
            holder.photo.setAspectRatio(1.5F); // 3:2 ratio
        }

        // With dark theme off, no card colour is set here.
        if (darkTheme) {
            holder.card.setCardBackgroundColor(context.getColor(R.color.primaryColorDarkMode));
        }

        holder.photo.setImageURI(Uri.parse(thumb), context);

        // Progress drawable shown while the thumb loads
        GenericDraweeHierarchy hierarchy = holder.photo.getHierarchy();
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
        progressDrawable.setStrokeWidth(5.0F); // stroke width
        progressDrawable.invalidateSelf();
        progressDrawable.setCenterRadius(30.0F); // center radius
        progressDrawable.invalidateSelf();
        int[] colors = new int[1];
        colors[0] = context.getColor(R.color.secondaryColorDarkMode);
        progressDrawable.setColorSchemeColors(colors);
        progressDrawable.invalidateSelf();
        progressDrawable.start();
        hierarchy.setProgressBarImage(progressDrawable);

        // With nsfw_borders off, the photo background is left as it is. When it is on, the purity
        // selects the nsfwColor or scetchyColor background, and any other value clears it to null.
        // A null purity throws NullPointerException in the string switch.
        if (preferences.getBoolean("nsfw_borders", true)) {
            switch (wallpaper.purity) {
                case "nsfw": {
                    ColorDrawable clickedPhotoBackgroundRed =
                            new ColorDrawable(context.getColor(R.color.nsfwColor));
                    holder.photo.setBackground(clickedPhotoBackgroundRed);
                    break;
                }
                case "sketchy": {
                    ColorDrawable clickedPhotoBackgroundYellow =
                            new ColorDrawable(context.getColor(R.color.scetchyColor));
                    holder.photo.setBackground(clickedPhotoBackgroundYellow);
                    break;
                }
                default:
                    holder.photo.setBackground(null);
                    break;
            }
        }

        if (showDownloadButton) {
            holder.ivQuickDownloadInList.setVisibility(View.VISIBLE);
            // The path is split on every '-' and element 1 is taken, so "a-b-c" gives "b". A path
            // with no '-' yields one element, and get(1) throws. The split runs only when the
            // button is shown.
            String suffix = (String) StringsKt.split(wallpaper.path, new String[]{"-"}, false, 0).get(1);
            holder.ivQuickDownloadInList.setOnClickListener(
                    new DownloadClickListener(this, wallpaper, suffix));
        } else {
            holder.ivQuickDownloadInList.setVisibility(View.GONE);
        }

        // New listeners are made on each bind, so a recycled row acts on the item it now shows.
        holder.photo.setOnClickListener(new WallpaperClickListener(this, wallpaper));
        holder.photo.setOnLongClickListener(new WallpaperLongClickListener(this, wallpaper));
    }

    @Override
    public RecyclerView.ViewHolder i(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_main, parent, false);
        return new WallpaperViewHolder(v);
    }

    public WallpaperAdapter(Context context, T data) {
        super(SearchResult.Data.DIFF_CALLBACK);
        this.context = context;
        this.data = data;
        // This lookup runs only here; every bind reuses the result.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Subclasses implement these three. onDownloadClick gets the suffix computed at bind,
     * onItemLongClick gets one computed at the press, and onItemClick gets only the id.
     */
    public abstract void onDownloadClick(String path, String suffix);

    public abstract void onItemLongClick(String path, String ratio, String suffix);

    public abstract void onItemClick(String id);

    /**
     * Caches the row's child views once per inflation. The casts rely on item_main holding views
     * with these ids and types.
     */
    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView photo;
        public final ImageView ivQuickDownloadInList;
        public final TextView tvImageSizeInList;
        public final TextView tvViewsInList;
        public final ImageView ivViewsInList;
        public final TextView tvFavsInList;
        public final ImageView ivFavsInList;
        public final CardView card;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            photo = (SimpleDraweeView) itemView.findViewById(R.id.ivItemPhoto);
            ivQuickDownloadInList = (ImageView) itemView.findViewById(R.id.ivQuickDownloadInList);
            tvImageSizeInList = (TextView) itemView.findViewById(R.id.tvImageSizeInList);
            tvViewsInList = (TextView) itemView.findViewById(R.id.tvViewsInList);
            ivViewsInList = (ImageView) itemView.findViewById(R.id.ivViewsInList);
            tvFavsInList = (TextView) itemView.findViewById(R.id.tvFavsInList);
            ivFavsInList = (ImageView) itemView.findViewById(R.id.ivFavsInList);
            card = (CardView) itemView.findViewById(R.id.cvItem);
        }
    }
}
