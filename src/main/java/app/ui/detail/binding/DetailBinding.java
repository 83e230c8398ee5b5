/*
 * Defines the data binding for the wallpaper detail screen. Its constructor receives every view of
 * the layout and keeps ten of them as fields. It also holds the two bound variables: the Wallpaper
 * being shown and its DetailActivity. Subclasses store these variables through setDetail and
 * setActivity and refresh the views from them.
 */
package app.ui.detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Wallpaper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.chip.ChipGroup;

import net.oblelia.simplewallpapers.ui.ads.TemplateView;
import net.oblelia.simplewallpapers.ui.detail.DetailActivity;

public abstract class DetailBinding extends ViewDataBinding {
  public final ImageView ivFullImage;

  public final SimpleDraweeView ivWallpaper;

  public final TextView tvDate;

  public final TextView tvFavs;

  public final TextView tvResolution;

  public final TextView tvImageSize;

  public final TextView tvViews;

  public final TextView tvTags;

  public final TextView tvUploader;

  public final TextView tvUserName;

  /**
   * The wallpaper whose data fills the text views; it is written by setDetail.
   */
  public Wallpaper mDetail;

  public DetailActivity mActivity;

  /**
   * The arguments arrive in the order the concrete binding passes them; only the views kept in the
   * fields above are stored, and the rest are not.
   */
  public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView adView2, ChipGroup cgTags, ConstraintLayout clInfo,
      ProgressBar detailProgressLoading, AppCompatImageButton fabCutImage,
      AppCompatImageButton fabDownload, TextView fabSearchLikeThis,
      AppCompatImageButton fabSetWallpaper, AppCompatImageButton fabShare, ImageView ivBookmark,
      ImageView ivCategory, ImageView ivDate, ImageView ivFavs, ImageView ivFullImage,
      ImageView ivLink, ImageView ivResolution, ImageView ivSize,
      SimpleDraweeView ivWallpaper, ImageView ivViews, LinearLayout llButtons,
      ProgressBar pbLoadingContent, TextView tvDate, TextView tvFavs, TextView tvResolution,
      TextView tvImageSize, TextView tvViews, TextView tvTags, TextView tvNeedPermission,
      TextView tvSearch, TextView tvUploader, TextView tvUserName) {
    // _localFieldCount is the number of observable fields the binding tracks, and the concrete
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFullImage = ivFullImage;
    this.ivWallpaper = ivWallpaper;
    this.tvDate = tvDate;
    this.tvFavs = tvFavs;
    this.tvResolution = tvResolution;
    this.tvImageSize = tvImageSize;
    this.tvViews = tvViews;
    this.tvTags = tvTags;
    this.tvUploader = tvUploader;
    this.tvUserName = tvUserName;
  }

  public abstract void setActivity(DetailActivity activity);

  public abstract void setDetail(Wallpaper detail);
}
