/*
 * Holds a decoded JSON response whose "data" field is a list of collection items, each read from
 * the keys count, id, label, public and views through Gson's @SerializedName mappings. Both
 * classes are value types whose equality, hashing and printing cover every field. Their
 * no-argument constructors set defaults (an empty list, an empty label, zeros), and Gson writes
 * each matched JSON field over them, so any key absent from the response keeps its default.
 */
package app.data.collections;

import f.z.c.k;

import java.util.List;

import kotlin.collections.EmptyList;

import com.google.gson.annotations.SerializedName;

/**
 * Response holding a list of collections.
 */
public final class CollectionEntity {

    /**
     * List of [CollectionItem].
     */
    @SerializedName("data")
    public final List<CollectionItem> data;

    /**
     * Starting with Kotlin's shared empty list means a response with no "data" key yields an empty
     * list rather than null.
     */
    public CollectionEntity() {
        EmptyList empty = EmptyList.INSTANCE;
        k.e(empty, "data");
        data = empty;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CollectionEntity) {
                CollectionEntity other = (CollectionEntity) obj;
                if (k.a(data, other.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<CollectionItem> data = this.data;
        // An explicit JSON null can still reach data by reflection, so the null check keeps
        // hashCode from throwing; it then hashes to 0.
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("CollectionEntity(data=").append(data).append(")").toString();
    }

    /**
     * A single collection.
     *
     * @property collectionId  Collection identifier.
     * @property isPublic      Status of collection's public status.
     * @property count         Number of items in this collection.
     */
    public final static class CollectionItem {

        @SerializedName("count")
        public final int count;
        @SerializedName("id")
        public final int collectionId;
        @SerializedName("label")
        public final String label;
        /**
         * The JSON "public" value is kept as an int, not a boolean, so callers compare it against
         * numbers.
         */
        @SerializedName("public")
        public final int isPublic;
        @SerializedName("views")
        public final int views;

        public CollectionItem() {
            k.e("", "label");
            this.label = "";
            this.count = 0;
            this.collectionId = 0;
            this.isPublic = 0;
            this.views = 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CollectionItem) {
                    CollectionItem other = (CollectionItem) obj;
                    // All five fields must match; the label is the only reference-typed field.
                    if (this.count == other.count && this.collectionId == other.collectionId && k.a(this.label, other.label) && this.isPublic == other.isPublic) {
                        if (this.views == other.views) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = Integer.hashCode(this.count);
            String str = this.label;
            // Folds count, id, label, public and views with multiplier 31 in that order, e.g.
            // count 1, id 2, label hash h, public 0, views 3 gives ((33*31+h)*31+0)*31+3 =
            // 983106+961h.
            return Integer.hashCode(this.views) + ((Integer.hashCode(this.isPublic) + ((((Integer.hashCode(this.collectionId) + (hashCode * 31)) * 31) + (str != null ? str.hashCode() : 0)) * 31)) * 31);
        }

        @Override
        public String toString() {
            // Printed under the name Data and the JSON key names id and public rather than the
            // Java field names.
            return new StringBuilder("Data(count=").append(this.count).append(", id=").append(this.collectionId).append(", label=")
                .append(this.label).append(", public=").append(this.isPublic).append(", views=").append(this.views).append(")").toString();
        }
    }
}
