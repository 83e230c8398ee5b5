/*
 * Holds one bookmarked wallpaper: its id, thumbnail and full URLs, resolution text, size and date.
 * The bookmark DAO stores it as a row, and it passes between Android components as a Parcelable.
 * writeToParcel and CREATOR must write and read the six fields in the same order. equals and
 * hashCode use all six, so two items are equal only when every field matches.
 */
package app.bookmarks.db;

import android.os.Parcel;
import android.os.Parcelable;

import f.z.c.k;

public final class WallpaperDbItem implements Parcelable {
    /**
     * Reads the four strings and then the two longs in exactly the order writeToParcel writes
     * them; swapping same-typed fields would mix up their values without any error.
     */
    public static final Parcelable.Creator<WallpaperDbItem> CREATOR = new Parcelable.Creator<WallpaperDbItem>() {
        @Override
        public WallpaperDbItem createFromParcel(Parcel parcel) {
            k.e(parcel, "source");
            String id = parcel.readString();
            k.c(id);
            k.d(id, "source.readString()!!");
            String thumb = parcel.readString();
            k.c(thumb);
            k.d(thumb, "source.readString()!!");
            String url = parcel.readString();
            k.c(url);
            k.d(url, "source.readString()!!");
            String resolution = parcel.readString();
            k.c(resolution);
            k.d(resolution, "source.readString()!!");
            // Java evaluates arguments from left to right, so the first readLong becomes size and
            // the second becomes date.
            return new WallpaperDbItem(id, thumb, url, resolution, parcel.readLong(), parcel.readLong());
        }

        @Override
        public WallpaperDbItem[] newArray(int size) {
            return new WallpaperDbItem[size];
        }
    };
    /**
     * The fields are stored in the columns id, wallThumb, wallUrl, wallRes, wallSize and wallDate,
     * and getByDateRange filters on wallDate.
     */
    public String id;
    public String resolution;
    public long size;
    public String thumb;
    public String url;
    public long date;

    @Override
    public String toString() {
        return "WallpaperDbItem(id=" + this.id + ", wallThumb=" + this.thumb + ", wallUrl=" + this.url + ", wallRes=" + this.resolution + ", wallSize=" + this.size + ", wallDate=" + this.date + ")";
    }

    public WallpaperDbItem(String id, String wallThumb, String wallUrl, String wallRes, long wallSize, long wallDate) {
        k.e(id, "id");
        k.e(wallThumb, "wallThumb");
        k.e(wallUrl, "wallUrl");
        k.e(wallRes, "wallRes");
        this.id = id;
        this.thumb = wallThumb;
        this.url = wallUrl;
        this.resolution = wallRes;
        this.size = wallSize;
        this.date = wallDate;
    }

    /**
     * Compares the four strings through k.a and the two longs by value. Any argument that is not a
     * WallpaperDbItem, null included, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WallpaperDbItem)) {
                return false;
            }
            WallpaperDbItem wallpaperDbItem = (WallpaperDbItem) obj;
            if (!k.a(this.id, wallpaperDbItem.id) || !k.a(this.thumb, wallpaperDbItem.thumb) || !k.a(this.url, wallpaperDbItem.url) || !k.a(this.resolution, wallpaperDbItem.resolution) || this.size != wallpaperDbItem.size || this.date != wallpaperDbItem.date) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the fields together with the multiply-by-31 scheme, a null string counting as 0. For
     * example, all strings null, size 1 and date 2 give 1 times 31 plus 2, which is 33.
     */
    @Override
    public int hashCode() {
        String idValue = this.id;
        int resolutionHash = 0;
        int hashCode = (idValue != null ? idValue.hashCode() : 0) * 31;
        String thumbValue = this.thumb;
        int hashCode2 = (hashCode + (thumbValue != null ? thumbValue.hashCode() : 0)) * 31;
        String urlValue = this.url;
        int hashCode3 = (hashCode2 + (urlValue != null ? urlValue.hashCode() : 0)) * 31;
        String resolutionValue = this.resolution;
        if (resolutionValue != null) {
            resolutionHash = resolutionValue.hashCode();
        }
        int hashCode4 = (Long.valueOf(this.size).hashCode() + ((hashCode3 + resolutionHash) * 31)) * 31;
        return hashCode4 + Long.valueOf(this.date).hashCode();
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        k.e(parcel, "dest");
        parcel.writeString(this.id);
        parcel.writeString(this.thumb);
        parcel.writeString(this.url);
        parcel.writeString(this.resolution);
        parcel.writeLong(this.size);
        parcel.writeLong(this.date);
    }
}
