/*
 * Fills the wallpaper detail screen from a Wallpaper. The constructor maps the layout's views into
 * 32 slots, creates two click callbacks and marks a full pass dirty. setDetail and setActivity
 * store their variable, set bit 0x1 or 0x2 and request a rebind. executeBindings then clears the
 * bits under the lock, recomputes the display strings when mask 0x5 is hit, and attaches the click
 * listeners only when 0x4 is set.
 */
package app.ui.detail.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.detail.click.DetailActionClickListener;
import app.model.Wallpaper;

import net.oblelia.simplewallpapers.R;
import net.oblelia.simplewallpapers.ui.detail.DetailActivity;

public class DetailBindingImpl extends DetailBinding implements DetailActionClickListener.ActionOwner {

  /**
   * Maps view ids to slots 8 to 31 for the views found by id. Slots 0 to 7 hold the root
   * ScrollView and the seven views whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pbLoadingContent, 8);
    sViewsWithIds.put(R.id.clInfo, 9);
    sViewsWithIds.put(R.id.ivFullImage, 10);
    sViewsWithIds.put(R.id.tvNeedPermission, 11);
    sViewsWithIds.put(R.id.tvSearch, 12);
    sViewsWithIds.put(R.id.cgTags, 13);
    sViewsWithIds.put(R.id.tvImageSize, 14);
    sViewsWithIds.put(R.id.ivLink, 15);
    sViewsWithIds.put(R.id.ivViews, 16);
    sViewsWithIds.put(R.id.ivFavs, 17);
    sViewsWithIds.put(R.id.ivResolution, 18);
    sViewsWithIds.put(R.id.ivSize, 19);
    sViewsWithIds.put(R.id.ivDate, 20);
    sViewsWithIds.put(R.id.tvDate, 21);
    sViewsWithIds.put(R.id.ivCategory, 22);
    sViewsWithIds.put(R.id.adView2, 23);
    sViewsWithIds.put(R.id.ivBookmark, 24);
    sViewsWithIds.put(R.id.detailProgressLoading, 25);
    sViewsWithIds.put(R.id.fabSearchLikeThis, 26);
    sViewsWithIds.put(R.id.llButtons, 27);
    sViewsWithIds.put(R.id.fabSetWallpaper, 28);
    sViewsWithIds.put(R.id.fabCutImage, 29);
    sViewsWithIds.put(R.id.fabShare, 30);
    sViewsWithIds.put(R.id.fabDownload, 31);
  }
  /**
   * Pending work: 0x1 means the detail changed, 0x2 the activity changed and 0x4 a full rebind. It
   * starts at -1 until the constructor sets 0x4, and every access is guarded by
   * synchronized(this).
   */
  public long mDirtyFlags = -1L;
  public final ScrollView mboundView0;
  /**
   * Built once with ids 2 and 1 and attached to tvUploader and ivWallpaper during a full pass.
   */
  public final android.view.View.OnClickListener mCallback2;
  public final android.view.View.OnClickListener mCallback1;

  public DetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root));
  }

  // Collects the layout's views into an array indexed by their binding slot
  private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
    Object[] bindings = new Object[32];
    // ViewDataBinding.mapBindings walks the root and places each view in the slot given by its
    // binding tag or by sViewsWithIds; 32 covers slots 0 to 31.
    System.arraycopy(ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds), 0, bindings, 0, 32);
    return bindings;
  }

  private DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (net.oblelia.simplewallpapers.ui.ads.TemplateView) bindings[23]
        , (com.google.android.material.chip.ChipGroup) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ProgressBar) bindings[25]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[31]
        , (android.widget.TextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[28]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[30]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.ProgressBar) bindings[8]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // The binding tags used for slot lookup are cleared once the views are mapped, and the root is
    // then tagged with this binding.
    this.ivWallpaper.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvFavs.setTag(null);
    this.tvResolution.setTag(null);
    this.tvViews.setTag(null);
    this.tvTags.setTag(null);
    this.tvUploader.setTag(null);
    this.tvUserName.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback2 = new DetailActionClickListener(this, 2);
    mCallback1 = new DetailActionClickListener(this, 1);
    synchronized(this) {
        // Forces a first full pass: text from mDetail, which is still null at this point, plus the
        // click listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * No variable is handled by id; callers must use setDetail and setActivity.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  /**
   * Setting 0x4 alone also recomputes the text, because mask 0x5 includes bit 0x4.
   */
  @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 0x4L; } requestRebind(); }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Several calls before the rebind runs collapse into one pass that uses the latest detail.
   */
  @Override
  public void setDetail(Wallpaper Detail) {
    this.mDetail = Detail;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // memory barrier before rebinding
    synchronized(this) {
    }
    requestRebind();
  }

  /**
   * A pass with only 0x2 set runs neither the 0x5 branch nor the 0x4 branch of executeBindings.
   */
  @Override
  public void setActivity(DetailActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // memory barrier before rebinding
    synchronized(this) {
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a setter that runs during this pass sets a
    // fresh bit and gets a pass of its own.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass works on one Wallpaper even if setDetail runs
    // meanwhile.
    Wallpaper detail = mDetail;
    java.lang.String detailData31 = null;
    java.lang.String detailData32 = null;
    java.lang.String detailDataShortUrl = null;
    Wallpaper.Data detailData = null;
    java.lang.String detailData33 = null;
    java.lang.String viewsTvViewsAndroidStringGenericViewsDetail = null;
    java.lang.String detailData22 = null;
    Wallpaper.Data.Uploader detailDataUploader = null;
    java.lang.String resolutionTvResolutionAndroidStringGenericResolutionDetailData = null;
    java.lang.String detailData11 = null;
    java.lang.String uploaderTvUploaderAndroidStringGenericUploaderDetailDataUploaderUsername = null;
    int detailDataFavorites = 0;
    java.lang.String favsTvFavsAndroidStringGenericFavsDetailDataFavorites = null;
    java.lang.String detailData21 = null;
    int detailDataViews = 0;
    java.lang.String detailData1 = null;

    // When detail or detail.data is null, every value keeps its null or 0 default, and string
    // concatenation writes a null as the text null.
    if ((dirtyFlags & 0x5L) != 0) {



        if (detail != null) {
            // read detail.data
            detailData = detail.data;
        }
        // Favorites and views are ints and stay 0 when data is missing, so their format strings
        // receive 0.
        if (detailData != null) {
            // read detail.data.shortUrl
            detailDataShortUrl = detailData.shortUrl;
            // read detail.data.resolution
            detailData33 = detailData.resolution;
            // read detail.data.category
            detailData31 = detailData.category;
            // read detail.data.fileType
            detailData22 = detailData.fileType;
            // read detail.data.favorites
            detailDataFavorites = detailData.favorites;
            // read detail.data.purity
            detailData21 = detailData.purity;
            // read detail.data.uploader
            detailDataUploader = detailData.uploader;
            // read detail.data.views
            detailDataViews = detailData.views;
        }


        // read @string/generic_resolution
        resolutionTvResolutionAndroidStringGenericResolutionDetailData = tvResolution.getResources().getString(R.string.generic_resolution, detailData33);
        // read @string/generic_favs
        favsTvFavsAndroidStringGenericFavsDetailDataFavorites = tvFavs.getResources().getString(R.string.generic_favs, detailDataFavorites);
        // read detail.data.purity + ", "
        detailData11 = detailData21 + ", ";
        // read @string/generic_views
        viewsTvViewsAndroidStringGenericViewsDetail = tvViews.getResources().getString(R.string.generic_views, detailDataViews);
        // With no uploader the username stays null, and generic_uploader receives null as its
        // argument.
        if (detailDataUploader != null) {
            // read detail.data.uploader.username
            uploaderTvUploaderAndroidStringGenericUploaderDetailDataUploaderUsername = detailDataUploader.username;
        }
        // read detail.data.purity + ", " + detail.data.category
        detailData1 = (detailData11) + (detailData31);
        // read detail.data.purity + ", " + detail.data.category + ", "
        detailData32 = (detailData1) + (", ");
        // read @string/generic_uploader
        uploaderTvUploaderAndroidStringGenericUploaderDetailDataUploaderUsername = tvUploader.getResources().getString(R.string.generic_uploader, uploaderTvUploaderAndroidStringGenericUploaderDetailDataUploaderUsername);
        // read detail.data.purity + ", " + detail.data.category + ", " + detail.data.fileType
        detailData1 = (detailData32) + (detailData22);
    }
    // Only the constructor pass and invalidateAll set 0x4, so a change to the detail alone does
    // not reattach the listeners.
    if ((dirtyFlags & 0x4L) != 0) {

        this.ivWallpaper.setOnClickListener(mCallback1);
        this.tvUploader.setOnClickListener(mCallback2);
    }
    // Uses the strings computed in the first 0x5 block; TextViewBindingAdapter.setText skips the
    // write when the text is unchanged.
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.tvFavs, favsTvFavsAndroidStringGenericFavsDetailDataFavorites);
        TextViewBindingAdapter.setText(this.tvResolution, resolutionTvResolutionAndroidStringGenericResolutionDetailData);
        // Joins purity, category and fileType with commas, so sfw, general and jpg give "sfw,
        // general, jpg"; with no data the text reads "null, null, null".
        TextViewBindingAdapter.setText(this.tvTags, detailData1);
        TextViewBindingAdapter.setText(this.tvUploader, uploaderTvUploaderAndroidStringGenericUploaderDetailDataUploaderUsername);
        TextViewBindingAdapter.setText(this.tvViews, viewsTvViewsAndroidStringGenericViewsDetail);
        // tvUserName shows detail.data.shortUrl.
        TextViewBindingAdapter.setText(this.tvUserName, detailDataShortUrl);
    }
  }
}
