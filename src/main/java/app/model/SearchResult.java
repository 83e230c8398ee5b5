/*
 * Models a paged search response as Gson maps it from JSON: a list of Data hits under "data" and a
 * Meta block of paging counts and the echoed query under "meta". The no-argument constructors fill
 * every field with an empty value: a read-only empty list, empty strings, zeros, or an all-empty
 * Thumbs. When Gson builds an object through one of them, keys missing from the JSON keep those
 * values. Meta and Thumbs take a bit mask that replaces chosen arguments with defaults.
 * Data.DIFF_CALLBACK lets a RecyclerView list match hits by id.
 */
package app.model;

import androidx.recyclerview.widget.DiffUtil;
import com.google.gson.annotations.SerializedName;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchResult {
   @SerializedName("data")
   public final List<SearchResult.Data> data;
   @SerializedName("meta")
   public final SearchResult.Meta meta;

   public SearchResult() {
      // The Kotlin runtime's shared empty list is read-only, so code must not try to add hits to a
      // default result.
      this.data = (List)EmptyList.INSTANCE;
      // Mask 31 sets all five bits (1+2+4+8+16), so every Meta value becomes its default of zero
      // or a null query, whatever arguments are passed.
      this.meta = new SearchResult.Meta(0, 0, 0, (Object)null, 0, 31);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SearchResult) {
            SearchResult that = (SearchResult)other;
            // data is compared with List.equals, which walks both lists in order and compares each
            // pair with Data.equals.
            if (Intrinsics.areEqual(this.data, that.data) && Intrinsics.areEqual(this.meta, that.meta)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      List<SearchResult.Data> data = this.data;
      // A null field adds 0, so a result whose fields are both null hashes to 0.
      int result = (data != null ? data.hashCode() : 0) * 31;
      SearchResult.Meta meta = this.meta;
      return result + (meta != null ? meta.hashCode() : 0);
   }

   @Override
   public String toString() {
      return (new StringBuilder()).append("SearchResult(data=").append(this.data).append(", meta=").append(this.meta).append(")").toString();
   }

   /**
    * Paging counters for one response; query is typed Object, so Gson maps whatever JSON sits
    * under "query" using its default handling for Object.
    */
   public static final class Meta {
      @SerializedName("current_page")
      public final int currentPage;
      @SerializedName("last_page")
      public final int lastPage;
      @SerializedName("per_page")
      public final int perPage;
      @SerializedName("query")
      public final Object query;
      @SerializedName("total")
      public final int total;

      // Bits set in mask reset the matching value to its default; the query's default is null.
      public Meta(int currentPage, int lastPage, int perPage, Object query, int total, int mask) {
         // Example: mask 5 (1+4) zeroes currentPage and perPage but keeps lastPage, query and
         // total as passed.
         if ((mask & 1) != 0) {
            currentPage = 0;
         }

         if ((mask & 2) != 0) {
            lastPage = 0;
         }

         if ((mask & 4) != 0) {
            perPage = 0;
         }

         Object queryValue;
         if ((mask & 8) != 0) {
            // A null default lets two metas built with bit 8 compare equal.
            queryValue = null;
         } else {
            queryValue = query;
         }

         if ((mask & 16) != 0) {
            total = 0;
         }

         this.currentPage = currentPage;
         this.lastPage = lastPage;
         this.perPage = perPage;
         this.query = queryValue;
         this.total = total;
      }

      public Meta() {
         // Passes mask 31, so every argument is replaced by its default anyway, giving zero counts
         // and a null query.
         this(0, 0, 0, (Object)null, 0, 31);
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof SearchResult.Meta) {
               SearchResult.Meta that = (SearchResult.Meta)other;
               // The four ints are compared with ==; only query needs the null-safe
               // Intrinsics.areEqual.
               if (this.currentPage == that.currentPage && this.lastPage == that.lastPage && this.perPage == that.perPage && Intrinsics.areEqual(this.query, that.query) && this.total == that.total) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Folds the five fields in declaration order, multiplying by 31 between steps; an
         // all-default Meta hashes to 0 because every term is 0.
         int result = Integer.hashCode(this.currentPage) * 31;
         result = (Integer.hashCode(this.lastPage) + result) * 31;
         result = (Integer.hashCode(this.perPage) + result) * 31;
         Object query = this.query;
         // A null query adds 0, which matches equals treating two null queries as equal.
         result = (result + (query != null ? query.hashCode() : 0)) * 31;
         return Integer.hashCode(this.total) + result;
      }

      @Override
      public String toString() {
         return "Meta(currentPage=" + this.currentPage + ", lastPage=" + this.lastPage + ", perPage=" + this.perPage + ", query=" + this.query + ", total=" + this.total + ")";
      }
   }

   /**
    * One search hit; every field mirrors a JSON key, and nested thumbs holds its image variants.
    */
   public static final class Data {
      /**
       * Both checks compare only id, so two hits with the same id but different views or favorites
       * count as unchanged, and DiffUtil reports no change for them.
       */
      public static final DiffUtil.ItemCallback<SearchResult.Data> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchResult.Data>() {
         @Override
         public boolean areItemsTheSame(SearchResult.Data oldItem, SearchResult.Data newItem) {
            // Intrinsics.areEqual is null-safe, so two hits with null ids are also treated as the
            // same item.
            return Intrinsics.areEqual(oldItem.id, newItem.id);
         }

         @Override
         public boolean areContentsTheSame(SearchResult.Data oldItem, SearchResult.Data newItem) {
            return Intrinsics.areEqual(oldItem.id, newItem.id);
         }
      };
      @SerializedName("category")
      public final String category;
      @SerializedName("colors")
      public final List<String> colors;
      @SerializedName("created_at")
      public final String createdAt;
      @SerializedName("dimension_x")
      public final int dimensionX;
      @SerializedName("dimension_y")
      public final int dimensionY;
      @SerializedName("favorites")
      public final int favorites;
      @SerializedName("file_size")
      public final int fileSize;
      @SerializedName("file_type")
      public final String fileType;
      @SerializedName("id")
      public final String id;
      @SerializedName("path")
      public final String path;
      @SerializedName("purity")
      public final String purity;
      @SerializedName("ratio")
      public final String ratio;
      @SerializedName("resolution")
      public final String resolution;
      @SerializedName("short_url")
      public final String shortUrl;
      @SerializedName("source")
      public final String source;
      @SerializedName("thumbs")
      public final SearchResult.Data.Thumbs thumbs;
      @SerializedName("url")
      public final String url;
      @SerializedName("views")
      public final int views;

      /**
       * Default ids are empty strings, so two default-built hits count as the same item and the
       * same contents in DIFF_CALLBACK.
       */
      public Data() {
         List<String> colors = (List)EmptyList.INSTANCE;
         // Mask 7 (1+2+4) turns all three Thumbs values into empty strings; the null arguments are
         // never used.
         SearchResult.Data.Thumbs thumbs = new SearchResult.Data.Thumbs((String)null, (String)null, (String)null, 7);
         this.category = "";
         this.colors = colors;
         this.createdAt = "";
         this.dimensionX = 0;
         this.dimensionY = 0;
         this.favorites = 0;
         this.fileSize = 0;
         this.fileType = "";
         this.id = "";
         this.path = "";
         this.purity = "";
         this.ratio = "";
         this.resolution = "";
         this.shortUrl = "";
         this.source = "";
         this.thumbs = thumbs;
         this.url = "";
         this.views = 0;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof SearchResult.Data) {
               SearchResult.Data that = (SearchResult.Data)other;
               // Unlike DIFF_CALLBACK, this compares all 18 fields, with colors going through
               // List.equals and thumbs through Thumbs.equals.
               if (Intrinsics.areEqual(this.category, that.category) && Intrinsics.areEqual(this.colors, that.colors) && Intrinsics.areEqual(this.createdAt, that.createdAt) && this.dimensionX == that.dimensionX && this.dimensionY == that.dimensionY && this.favorites == that.favorites && this.fileSize == that.fileSize && Intrinsics.areEqual(this.fileType, that.fileType) && Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.path, that.path) && Intrinsics.areEqual(this.purity, that.purity) && Intrinsics.areEqual(this.ratio, that.ratio) && Intrinsics.areEqual(this.resolution, that.resolution) && Intrinsics.areEqual(this.shortUrl, that.shortUrl) && Intrinsics.areEqual(this.source, that.source) && Intrinsics.areEqual(this.thumbs, that.thumbs) && Intrinsics.areEqual(this.url, that.url) && this.views == that.views) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Folds the same 18 fields in declaration order with a 31 multiplier; null references add
         // 0, and int overflow just wraps, which is harmless for a hash.
         int result = (this.category != null ? this.category.hashCode() : 0) * 31;
         result = (result + (this.colors != null ? this.colors.hashCode() : 0)) * 31;
         result = (result + (this.createdAt != null ? this.createdAt.hashCode() : 0)) * 31;
         result = (Integer.hashCode(this.dimensionX) + result) * 31;
         result = (Integer.hashCode(this.dimensionY) + result) * 31;
         result = (Integer.hashCode(this.favorites) + result) * 31;
         result = (Integer.hashCode(this.fileSize) + result) * 31;
         result = (result + (this.fileType != null ? this.fileType.hashCode() : 0)) * 31;
         result = (result + (this.id != null ? this.id.hashCode() : 0)) * 31;
         result = (result + (this.path != null ? this.path.hashCode() : 0)) * 31;
         result = (result + (this.purity != null ? this.purity.hashCode() : 0)) * 31;
         result = (result + (this.ratio != null ? this.ratio.hashCode() : 0)) * 31;
         result = (result + (this.resolution != null ? this.resolution.hashCode() : 0)) * 31;
         result = (result + (this.shortUrl != null ? this.shortUrl.hashCode() : 0)) * 31;
         result = (result + (this.source != null ? this.source.hashCode() : 0)) * 31;
         result = (result + (this.thumbs != null ? this.thumbs.hashCode() : 0)) * 31;
         result = (result + (this.url != null ? this.url.hashCode() : 0)) * 31;
         return Integer.hashCode(this.views) + result;
      }

      @Override
      public String toString() {
         // The nested colors list and thumbs print through their own toString.
         return (new StringBuilder()).append("Data(category=").append(this.category).append(", colors=").append(this.colors).append(", createdAt=").append(this.createdAt).append(", dimensionX=").append(this.dimensionX).append(", dimensionY=").append(this.dimensionY).append(", favorites=").append(this.favorites).append(", fileSize=").append(this.fileSize).append(", fileType=").append(this.fileType).append(", id=").append(this.id).append(", path=").append(this.path).append(", purity=").append(this.purity).append(", ratio=").append(this.ratio).append(", resolution=").append(this.resolution).append(", shortUrl=").append(this.shortUrl).append(", source=").append(this.source).append(", thumbs=").append(this.thumbs).append(", url=").append(this.url).append(", views=").append(this.views).append(")").toString();
      }

      /**
       * Three thumbnail strings for one hit, read from the JSON keys "large", "original" and
       * "small".
       */
      public static final class Thumbs {
         @SerializedName("large")
         public final String large;
         @SerializedName("original")
         public final String original;
         @SerializedName("small")
         public final String small;

         // Each value whose bit is set in mask becomes an empty string; the others stay null.
         public Thumbs(String large, String original, String small, int mask) {
            // Example: mask 3 (1+2) gives empty large and original and a null small, whatever
            // strings are passed.
            String smallValue = null;
            String largeValue;
            if ((mask & 1) != 0) {
               largeValue = "";
            } else {
               largeValue = null;
            }

            String originalValue;
            if ((mask & 2) != 0) {
               originalValue = "";
            } else {
               originalValue = null;
            }

            if ((mask & 4) != 0) {
               smallValue = "";
            }

            this.large = largeValue;
            this.original = originalValue;
            this.small = smallValue;
         }

         public Thumbs() {
            // Mask 7 turns all three values into empty strings, matching what Data's constructor
            // builds.
            this((String)null, (String)null, (String)null, 7);
         }

         @Override
         public boolean equals(Object other) {
            if (this != other) {
               if (other instanceof SearchResult.Data.Thumbs) {
                  SearchResult.Data.Thumbs that = (SearchResult.Data.Thumbs)other;
                  // Null-safe comparison, so a Thumbs with null strings equals another with nulls
                  // in the same places.
                  if (Intrinsics.areEqual(this.large, that.large) && Intrinsics.areEqual(this.original, that.original) && Intrinsics.areEqual(this.small, that.small)) {
                     return true;
                  }
               }

               return false;
            } else {
               return true;
            }
         }

         @Override
         public int hashCode() {
            // A null value adds 0 at its step, so the hash stays consistent with equals treating
            // matching nulls as equal.
            int result = (this.large != null ? this.large.hashCode() : 0) * 31;
            result = (result + (this.original != null ? this.original.hashCode() : 0)) * 31;
            return result + (this.small != null ? this.small.hashCode() : 0);
         }

         @Override
         public String toString() {
            return (new StringBuilder()).append("Thumbs(large=").append(this.large).append(", original=").append(this.original).append(", small=").append(this.small).append(")").toString();
         }
      }
   }
}
