/*
 * Drives the wallpaper detail screen: it fetches one wallpaper by id through a Retrofit API, fills
 * the data binding, and starts downloads and builds tag chips on request. The constructor builds
 * the HTTP client and then registers itself with the view, which must be a DetailActivity.
 * bindPreferences subscribes on a background scheduler, updates views on the main thread, and
 * keeps the subscription in the shared CompositeDisposable. bindDownload saves into the files
 * directory and reports the path through DownloadCallback, while bindRating hands a named download
 * to ImageDownloader.
 */
package app.wallpaper.io;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.api.WallpapersApi;
import app.contract.SettingsBinder;
import app.contract.WallpaperActions;
import app.ui.detail.binding.DetailBinding;
import app.model.Wallpaper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import f.z.c.k;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import net.oblelia.simplewallpapers.R;
import net.oblelia.simplewallpapers.ui.detail.DetailActivity;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.ImageDownloader;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class WallpaperDetailPresenter implements SettingsBinder {
    public final WallpaperActions<SettingsBinder> detailView;
    /**
     * Holds the fetch subscriptions from bindPreferences; clearing it disposes every subscription
     * added so far.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final WallpapersApi api;

    /**
     * Receives either a finished download's absolute file path or an error as text.
     */
    public interface DownloadCallback {
        void onSuccess(String filePath);

        void onError(String error);
    }

    public WallpaperDetailPresenter(WallpaperActions<SettingsBinder> dView) {
        k.e(dView, "dView");
        detailView = dView;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor record nothing.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        k.e(level, "<set-?>");
        interceptor.level(level);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        k.e(interceptor, "interceptor");
        client.interceptors().add(interceptor);
        Retrofit.Builder retrofit = new Retrofit.Builder();
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofit.addConverterFactory(converterFactory);
        RxJava2CallAdapterFactory adapterFactory = RxJava2CallAdapterFactory.create();
        retrofit.addCallAdapterFactory(adapterFactory);
        retrofit.client(client.build());
        // The base URL comes from the wallhaven.url system property when it is set, and from the
        // built-in default otherwise; Retrofit requires the URL to end in a slash.
        retrofit.baseUrl(System.getProperty("wallhaven.url", "https://wallhaven.cc/"));
        WallpapersApi api = retrofit.build().create(WallpapersApi.class);
        k.d(api, "retrofit.create(WallhavenApi::class.java)");
        this.api = api;
        // Throws ClassCastException unless the view passed in is a DetailActivity; after this call
        // the activity holds a reference back to this presenter.
        DetailActivity detailActivity = (DetailActivity) detailView;
        detailActivity.setPresenter(this);
    }

    @Override
    public void bindPreferences(
            final Context context,
            String id,
            final DetailBinding binding,
            SharedPreferences sharedPreferences) {
        k.e(context, "context");
        k.e(id, "id");
        k.e(binding, "binding");
        k.e(sharedPreferences, "sharedPreferences");
        // The view is marked enabled before the request starts, whatever its outcome.
        detailView.onEnabledChanged(true);
        // A missing key gives null, which is passed to getWallpaper as is.
        String string = sharedPreferences.getString("API_KEY", null);
        // The request is subscribed on the computation scheduler, and both results and errors
        // arrive on the main thread so the views can be changed directly.
        disposables.add(
                api
                        .getWallpaper(id, string)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer() {
                                    @Override
                                    public void accept(Object obj) {
                                        Wallpaper wallpaper = (Wallpaper) obj;
                                        k.d(wallpaper, "it");
                                        detailView.onSelect(wallpaper);
                                        detailView.onRemove(wallpaper);
                                        binding.setDetail(wallpaper);
                                        TextView textView = binding.tvImageSize;
                                        k.d(textView, "binding.tvImageSize");
                                        // Integer division gives whole kilobytes; for example, a
                                        // fileSize of 2560 shows as 2 Kb.
                                        textView.setText(wallpaper.data.fileSize / 1024 + " Kb");
                                        TextView textView2 = binding.tvDate;
                                        k.d(textView2, "binding.tvDate");
                                        // Keeps the text before the first T of createdAt, for
                                        // example abcTdef shows abc; if there is no T, the whole
                                        // string is shown.
                                        textView2.setText((CharSequence) CollectionsKt.first(StringsKt.split(wallpaper.data.createdAt, new String[]{"T"}, false, 0)));
                                        // Loads the uploader avatar's px200 URI into this image
                                        // view.
                                        binding.ivWallpaper.setImageURI(Uri.parse(wallpaper.data.uploader.avatar.px200), context);
                                        TextView textView3 = binding.tvUploader;
                                        k.d(textView3, "binding.tvUploader");
                                        TextView textView4 = binding.tvUploader;
                                        k.d(textView4, "binding.tvUploader");
                                        // ORs bit 8 into the label's current paint flags and
                                        // leaves the other flags set.
                                        textView3.setPaintFlags(textView4.getPaintFlags() | 8);
                                    }
                                },
                                new Consumer() {
                                    @Override
                                    public void accept(Object obj) {
                                        Throwable th = (Throwable) obj;
                                        String message = context.getString(R.string.error_while_loading);
                                        k.d(th, "it");
                                        detailView.onSearch(message + th.getLocalizedMessage());
                                        // clear disposes every subscription held in disposables,
                                        // not only this failed one; the set stays usable for later
                                        // calls.
                                        disposables.clear();
                                    }
                                }));
    }

    @Override
    public void bindDownload(
            Context context,
            Wallpaper wallpaper,
            String fileName,
            DownloadCallback onDownloadAndSet) {
        k.e(context, "context");
        k.e(wallpaper, "wallpaper");
        k.e(onDownloadAndSet, "onDownloadAndSet");
        List fileTypeParts = StringsKt.split(wallpaper.data.fileType, new String[]{"/"}, false, 0);
        // Takes the part after the slash of the MIME type, so image/png gives png; a fileType with
        // no slash throws IndexOutOfBoundsException.
        String extension = (String) fileTypeParts.get(1);
        if (fileName == null) {
            // A null name becomes temp_image.<extension>, so repeated downloads of the same type
            // reuse one file name.
            fileName = "temp_image." + extension;
        }
        File filesDir = context.getFilesDir();
        k.d(filesDir, "context.filesDir");
        String path = filesDir.getPath();
        DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(wallpaper.data.path, path, fileName);
        // The request is not stored, so unlike in WallpaperDownloader nothing stops a second
        // download from starting while one is running.
        new DownloadRequest(downloadRequest)
                .start(new WallpaperDetailDownloadListener(context, fileName, onDownloadAndSet));
    }

    @Override
    public void bindRating(Context context, Wallpaper wallpaper, int requestCode) {
        k.e(context, "context");
        k.e(wallpaper, "wallpaper");
        // Builds the name from the id and the MIME subtype; for example, id abc with image/jpeg
        // gives abc.jpeg.
        String fileName = wallpaper.data.id + "." + ((String) StringsKt.split(wallpaper.data.fileType, new String[]{"/"}, false, 0).get(1));
        ImageDownloader.instance.downloadImage(context, wallpaper.data.path, fileName, requestCode);
    }

    @Override
    public void bindChips(Context context, ChipGroup cgTags, Wallpaper wallpaper, boolean darkMode) {
        k.e(context, "context");
        k.e(cgTags, "cgTags");
        k.e(wallpaper, "wallpaper");
        // Each call appends one chip per tag without removing the existing children of cgTags, so
        // calling it twice shows each tag twice.
        for (final Wallpaper.Data.Tag tag : wallpaper.data.tags) {
            Chip chip = new Chip(context, null);
            chip.setText(tag.name);
            chip.setCloseIconVisible(false);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The tag is wrapped in double quotes before it is passed on, so tag sky
                    // becomes "sky".
                    detailView.onFilter("\"" + tag.name + "\"");
                }
            });
            chip.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    String text = "\"" + tag.name + "\"";
                    k.e(context, "$this$copyToClipboard");
                    k.e(text, "text");
                    ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
                    ClipData clipData = ClipData.newPlainText("label", text);
                    // getSystemService can return null; in that case nothing is copied, but the
                    // copied message is still shown.
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clipData);
                    }
                    String copied = context.getString(R.string.copied);
                    k.d(copied, "context.getString(R.string.copied)");
                    detailView.onSearch(copied);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
            chip.setChipStrokeWidth(2.0f);
            int i = R.style.CustomWhiteChipTextAppearance;
            // Dark mode pairs the dark-mode stroke color with the black text appearance; otherwise
            // the secondary color goes with the white one.
            if (darkMode) {
                chip.setChipStrokeColor(ColorStateList.valueOf(context.getColor(R.color.secondaryColorDarkMode)));
                i = R.style.CustomBlackChipTextAppearance;
            } else {
                chip.setChipStrokeColor(ColorStateList.valueOf(context.getColor(R.color.secondaryColor)));
            }
            chip.setTextAppearanceResource(i);
            cgTags.addView(chip);
        }
    }
}
