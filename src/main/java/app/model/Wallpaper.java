/*
 * Holds one wallpaper record read from JSON. Wallpaper wraps a Data object. Data holds a list of
 * Tag objects, a Thumbs object and an Uploader, and Uploader holds an Avatar. Each SerializedName
 * string names the JSON key that its field is filled from, so Gson can build the whole tree by
 * reflection. The no-argument constructors fill every field with an empty string, a zero, an empty
 * list or a fresh nested default object, so a key missing from the input keeps that default when
 * Gson builds the object through such a constructor. Each class defines value equality, a 31-based
 * hash over its fields in declaration order, and a text form that nests the text of its children.
 */
package app.model;

import kotlin.collections.EmptyList;
import f.z.c.k;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level wrapper whose single field is mapped from the "data" key by the SerializedName annotations;
 * equality, hash and text form all delegate to that one field.
 */
public final class Wallpaper {
    /**
     * Only the "data" key is read at this level. Gson skips any other top-level keys in the input,
     * because no field matches them.
     */
    @SerializedName("data")
    public final Data data;

    /**
     * The mask 1048575 is 0xFFFFF, the low 20 bits, so all twenty Data arguments take their
     * defaults. This gives the same Data as new Data(). Gson can still overwrite this final field
     * afterwards by reflection.
     */
    public Wallpaper() {
        Data data = new Data(null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, 0, 1048575);
        k.e(data, "data");
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the other object must be a Wallpaper, and a
        // null argument fails instanceof and gives false. Then both data fields are handed to k.a.
        if (this != obj) {
            return (obj instanceof Wallpaper) && k.a(this.data, ((Wallpaper) obj).data);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Data data = this.data;
        // A null data field hashes to 0 instead of throwing.
        if (data != null) {
            return data.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // StringBuilder.append(Object) prints a null data as the text null. Otherwise the output
        // nests Data's own text, for example Wallpaper(data=Data(category=, colors=[], ...)).
        StringBuilder sb = new StringBuilder("Wallpaper(data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Field names in the SerializedName annotations are the serialized keys; renaming a Java field is
     * harmless, but changing an annotation string changes which key is read.
     */
    public static final class Data {
        @SerializedName("category")
        public final String category;
        @SerializedName("colors")
        public final List<String> colors;
        @SerializedName("created_at")
        public final String createdAt;
        /**
         * The two dimensions, favorites, file size and views are int fields. Gson fills them from
         * JSON numbers, and a key missing from the input leaves the constructor's 0 in place.
         */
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
        /**
         * Gson uses the declared element type List<Tag> to turn each JSON array element into a Tag
         * object.
         */
        @SerializedName("tags")
        public final List<Tag> tags;
        @SerializedName("thumbs")
        public final Thumbs thumbs;
        @SerializedName("uploader")
        public final Uploader uploader;
        @SerializedName("url")
        public final String url;
        @SerializedName("views")
        public final int views;

        /**
         * Tag has only a no-argument constructor, and it sets every string to "" and both ints to
         * 0. Because all fields are final, other values can reach a Tag only through reflective
         * writes such as Gson's.
         */
        public static final class Tag {
            @SerializedName("alias")
            public final String alias;
            @SerializedName("category")
            public final String category;
            @SerializedName("category_id")
            public final int categoryId;
            @SerializedName("created_at")
            public final String createdAt;
            @SerializedName("id")
            public final int id;
            @SerializedName("name")
            public final String name;
            @SerializedName("purity")
            public final String purity;

            public Tag() {
                k.e("", "alias");
                k.e("", "category");
                k.e("", "createdAt");
                k.e("", "name");
                k.e("", "purity");
                this.alias = "";
                this.category = "";
                this.categoryId = 0;
                this.createdAt = "";
                this.id = 0;
                this.name = "";
                this.purity = "";
            }

            @Override
            public boolean equals(Object obj) {
                // Compares all seven fields: the ints with == and the strings through k.a. Because
                // && short-circuits, the first mismatch stops the chain.
                if (this != obj) {
                    if (obj instanceof Tag) {
                        Tag tag = (Tag) obj;
                        if (k.a(this.alias, tag.alias) && k.a(this.category, tag.category) && this.categoryId == tag.categoryId && k.a(this.createdAt, tag.createdAt) && this.id == tag.id && k.a(this.name, tag.name) && k.a(this.purity, tag.purity)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Computes ((((((alias*31 + category)*31 + categoryId)*31 + createdAt)*31 + id)*31
                // + name)*31 + purity). A null string counts as 0, and int overflow wraps. A
                // default Tag hashes to 0, because "".hashCode() and both ints are 0. With only id
                // = 5, the result is 5*31*31 = 4805.
                String alias = this.alias;
                int purityHash = 0;
                int aliasHash = (alias != null ? alias.hashCode() : 0) * 31;
                String category = this.category;
                int categoryIdHash = (Integer.hashCode(this.categoryId) + ((aliasHash + (category != null ? category.hashCode() : 0)) * 31)) * 31;
                String createdAt = this.createdAt;
                int idHash = (Integer.hashCode(this.id) + ((categoryIdHash + (createdAt != null ? createdAt.hashCode() : 0)) * 31)) * 31;
                String name = this.name;
                int nameHash = ((name != null ? name.hashCode() : 0) + idHash) * 31;
                String purity = this.purity;
                if (purity != null) {
                    purityHash = purity.hashCode();
                }
                return nameHash + purityHash;
            }

            @Override
            public String toString() {
                // Strings are appended without quotes, so a default Tag prints as Tag(alias=,
                // category=, categoryId=0, createdAt=, id=0, name=, purity=).
                StringBuilder sb = new StringBuilder("Tag(alias=");
                sb.append(this.alias);
                sb.append(", category=");
                sb.append(this.category);
                sb.append(", categoryId=");
                sb.append(this.categoryId);
                sb.append(", createdAt=");
                sb.append(this.createdAt);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", name=");
                sb.append(this.name);
                sb.append(", purity=");
                return sb.append(this.purity).append(")").toString();
            }
        }

        /**
         * Holds three thumbnail strings. The four-argument constructor uses its mask to choose
         * which arguments become "".
         */
        public static final class Thumbs {
            @SerializedName("large")
            public final String large;
            @SerializedName("original")
            public final String original;
            @SerializedName("small")
            public final String small;

            public Thumbs() {
                // Mask 7 is binary 111, so all three strings become "".
                this(null, null, null, 7);
            }

            /**
             * Bit 1 selects large, bit 2 selects original and bit 4 selects small. For example,
             * new Thumbs("a", "b", "c", 4) keeps "a" and "b" and sets small to "". Mask 0 keeps
             * all three arguments as passed.
             */
            public Thumbs(String large, String original, String small, int defaultMask) {
                if ((defaultMask & 1) != 0) {
                    large = "";
                }
                if ((defaultMask & 2) != 0) {
                    original = "";
                }
                if ((defaultMask & 4) != 0) {
                    small = "";
                }
                k.e(large, "large");
                k.e(original, "original");
                k.e(small, "small");
                this.large = large;
                this.original = original;
                this.small = small;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    // All three strings must match, in the order large, original, small.
                    return (obj instanceof Thumbs) && k.a(this.large, ((Thumbs) obj).large) && k.a(this.original, ((Thumbs) obj).original) && k.a(this.small, ((Thumbs) obj).small);
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Hashes in field order, with a null counting as 0. With all three strings empty,
                // the result is 0. With large = "a" (hash 97) and the others empty, the steps are
                // 97*31 = 3007, then 3007*31 = 93217, and adding 0 for small gives 93217.
                String large = this.large;
                int smallHash = 0;
                int largeHash = (large != null ? large.hashCode() : 0) * 31;
                String original = this.original;
                int originalHash = (largeHash + (original != null ? original.hashCode() : 0)) * 31;
                String small = this.small;
                if (small != null) {
                    smallHash = small.hashCode();
                }
                return originalHash + smallHash;
            }

            @Override
            public String toString() {
                // Prints the fields in declaration order, for example Thumbs(large=, original=,
                // small=) for a default object.
                StringBuilder sb = new StringBuilder("Thumbs(large=");
                sb.append(this.large);
                sb.append(", original=");
                sb.append(this.original);
                sb.append(", small=");
                return sb.append(this.small).append(")").toString();
            }
        }

        /**
         * Groups a nested Avatar with two strings. Its constructor can build a default Avatar of
         * its own.
         */
        public static final class Uploader {
            @SerializedName("avatar")
            public final Avatar avatar;
            @SerializedName("group")
            public final String group;
            @SerializedName("username")
            public final String username;

            public static final class Avatar {
                /**
                 * These JSON keys start with a digit, which cannot begin a Java identifier. The
                 * fields therefore carry px-prefixed names, and the annotations map them back to
                 * the keys.
                 */
                @SerializedName("200px")
                public final String px200;
                @SerializedName("128px")
                public final String px128;
                @SerializedName("32px")
                public final String px32;
                @SerializedName("20px")
                public final String px20;

                public Avatar() {
                    // Mask 15 is binary 1111, so all four sizes become "".
                    this(null, null, null, null, 15);
                }

                /**
                 * Bit 1 selects px200, bit 2 selects px128, bit 4 selects px32 and bit 8 selects
                 * px20. For example, mask 10 (8 + 2) replaces px20 and px128 with "" and keeps
                 * px200 and px32 as passed.
                 */
                public Avatar(String px200, String px128, String px32, String px20, int defaultMask) {
                    if ((defaultMask & 1) != 0) {
                        px200 = "";
                    }
                    if ((defaultMask & 2) != 0) {
                        px128 = "";
                    }
                    if ((defaultMask & 4) != 0) {
                        px32 = "";
                    }
                    if ((defaultMask & 8) != 0) {
                        px20 = "";
                    }
                    k.e(px200, "px200");
                    k.e(px128, "px128");
                    k.e(px32, "px32");
                    k.e(px20, "px20");
                    this.px200 = px200;
                    this.px128 = px128;
                    this.px32 = px32;
                    this.px20 = px20;
                }

                @Override
                public boolean equals(Object obj) {
                    if (this != obj) {
                        // All four size strings must match. An Avatar of any other class, or null,
                        // gives false.
                        return (obj instanceof Avatar) && k.a(this.px200, ((Avatar) obj).px200) && k.a(this.px128, ((Avatar) obj).px128) && k.a(this.px32, ((Avatar) obj).px32) && k.a(this.px20, ((Avatar) obj).px20);
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    // Folds px200, px128, px32 and px20 in that order with factor 31, and a null
                    // counts as 0. A default Avatar hashes to 0, because all four strings are
                    // empty.
                    String px200 = this.px200;
                    int px20Hash = 0;
                    int px200Hash = (px200 != null ? px200.hashCode() : 0) * 31;
                    String px128 = this.px128;
                    int px128Hash = (px200Hash + (px128 != null ? px128.hashCode() : 0)) * 31;
                    String px32 = this.px32;
                    int px32Hash = (px128Hash + (px32 != null ? px32.hashCode() : 0)) * 31;
                    String px20 = this.px20;
                    if (px20 != null) {
                        px20Hash = px20.hashCode();
                    }
                    return px32Hash + px20Hash;
                }

                @Override
                public String toString() {
                    // Prints the four sizes in declaration order, so a default Avatar prints as
                    // Avatar(px200=, px128=, px32=, px20=).
                    StringBuilder sb = new StringBuilder("Avatar(px200=");
                    sb.append(this.px200);
                    sb.append(", px128=");
                    sb.append(this.px128);
                    sb.append(", px32=");
                    sb.append(this.px32);
                    sb.append(", px20=");
                    return sb.append(this.px20).append(")").toString();
                }
            }

            public Uploader() {
                // Mask 7 defaults all three parts. The avatar becomes a fresh Avatar with four
                // empty sizes, and group and username become "".
                this(null, null, null, 7);
            }

            /**
             * Bit 1 selects avatar, bit 2 selects group and bit 4 selects username. Each defaulted
             * call creates its own new Avatar, so two default Uploaders hold distinct Avatar
             * objects that compare equal.
             */
            public Uploader(Avatar avatar, String group, String username, int defaultMask) {
                if ((defaultMask & 1) != 0) {
                    avatar = new Avatar(null, null, null, null, 15);
                }
                if ((defaultMask & 2) != 0) {
                    group = "";
                }
                if ((defaultMask & 4) != 0) {
                    username = "";
                }
                k.e(avatar, "avatar");
                k.e(group, "group");
                k.e(username, "username");
                this.avatar = avatar;
                this.group = group;
                this.username = username;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    // The avatar comparison comes first, then group, then username, and the first
                    // mismatch ends the chain.
                    return (obj instanceof Uploader) && k.a(this.avatar, ((Uploader) obj).avatar) && k.a(this.group, ((Uploader) obj).group) && k.a(this.username, ((Uploader) obj).username);
                }
                return true;
            }

            @Override
            public int hashCode() {
                // The avatar's own hash enters first, so a change to any avatar size changes the
                // Uploader hash. A default Uploader hashes to 0, because a default Avatar hashes
                // to 0 and both strings are empty.
                Avatar avatar = this.avatar;
                int usernameHash = 0;
                int avatarHash = (avatar != null ? avatar.hashCode() : 0) * 31;
                String group = this.group;
                int groupHash = (avatarHash + (group != null ? group.hashCode() : 0)) * 31;
                String username = this.username;
                if (username != null) {
                    usernameHash = username.hashCode();
                }
                return groupHash + usernameHash;
            }

            @Override
            public String toString() {
                // Nests the Avatar text, giving for a default object
                // Uploader(avatar=Avatar(px200=, px128=, px32=, px20=), group=, username=).
                StringBuilder sb = new StringBuilder("Uploader(avatar=");
                sb.append(this.avatar);
                sb.append(", group=");
                sb.append(this.group);
                sb.append(", username=");
                return sb.append(this.username).append(")").toString();
            }
        }

        public Data() {
            // Mask 1048575 = 0xFFFFF sets all 20 low bits, one for each parameter. Every field
            // therefore takes its default, whatever the null and 0 arguments are.
            this(null, null, null, 0, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, 0, 1048575);
        }

        /**
         * Counting from bit 0, bit n belongs to parameter n in declaration order: 0x1 is category,
         * 0x2 colors, 0x4 createdAt, and so on up to 0x80000 for views. For example, mask 0x10000
         * (65536) defaults only thumbs, which becomes new Thumbs(null, null, null, 7) with three
         * empty strings, and every other argument is kept as passed.
         */
        public Data(String category, List colors, String createdAt, int dimensionX, int dimensionY, int favorites, int fileSize, String fileType, String id, String path, String purity, String ratio, String resolution, String shortUrl, String source, List tags, Thumbs thumbs, Uploader uploader, String url, int views, int defaultMask) {
            // Each set bit of defaultMask replaces the matching argument with its default value
            if ((defaultMask & 1) != 0) {
                category = "";
            }
            if ((defaultMask & 2) != 0) {
                // The empty-list default is the shared EmptyList.INSTANCE, so all defaulted Data
                // objects hold the same list object; nothing here copies it.
                colors = EmptyList.INSTANCE;
            }
            if ((defaultMask & 4) != 0) {
                createdAt = "";
            }
            if ((defaultMask & 8) != 0) {
                // An int is reset to 0 only when its bit is set. With the bit clear, the caller's
                // value is kept, so mask 0 with dimensionX = 1920 stores 1920.
                dimensionX = 0;
            }
            if ((defaultMask & 0x20) != 0) {
                favorites = 0;
            }
            if ((defaultMask & 0x80) != 0) {
                fileType = "";
            }
            if ((defaultMask & 0x100) != 0) {
                id = "";
            }
            if ((defaultMask & 0x200) != 0) {
                path = "";
            }
            if ((defaultMask & 0x400) != 0) {
                purity = "";
            }
            if ((defaultMask & 0x800) != 0) {
                ratio = "";
            }
            if ((defaultMask & 0x1000) != 0) {
                resolution = "";
            }
            if ((defaultMask & 0x2000) != 0) {
                shortUrl = "";
            }
            if ((defaultMask & 0x4000) != 0) {
                source = "";
            }
            if ((defaultMask & 0x8000) != 0) {
                tags = EmptyList.INSTANCE;
            }
            if ((defaultMask & 0x10000) != 0) {
                // Each defaulted Data gets its own new Thumbs here and its own new Uploader below,
                // unlike the empty lists.
                thumbs = new Thumbs(null, null, null, 7);
            }
            if ((defaultMask & 0x20000) != 0) {
                uploader = new Uploader(null, null, null, 7);
            }
            if ((defaultMask & 0x40000) != 0) {
                url = "";
            }
            // The fifteen reference arguments go through k.e here. None of the five int arguments
            // is passed to these calls.
            k.e(category, "category");
            k.e(colors, "colors");
            k.e(createdAt, "createdAt");
            k.e(fileType, "fileType");
            k.e(id, "id");
            k.e(path, "path");
            k.e(purity, "purity");
            k.e(ratio, "ratio");
            k.e(resolution, "resolution");
            k.e(shortUrl, "shortUrl");
            k.e(source, "source");
            k.e(tags, "tags");
            k.e(thumbs, "thumbs");
            k.e(uploader, "uploader");
            k.e(url, "url");
            // The defaults for dimensionY, fileSize and views are applied after the k.e calls,
            // while those for dimensionX and favorites come earlier. No int is passed to those
            // calls, so this order gives the same stored values as applying all int defaults
            // first.
            if ((defaultMask & 0x10) != 0) {
                dimensionY = 0;
            }
            if ((defaultMask & 0x40) != 0) {
                fileSize = 0;
            }
            if ((defaultMask & 0x80000) != 0) {
                views = 0;
            }
            // Stores the possibly replaced arguments, one final field each, in declaration order.
            this.category = category;
            this.colors = colors;
            this.createdAt = createdAt;
            this.dimensionX = dimensionX;
            this.dimensionY = dimensionY;
            this.favorites = favorites;
            this.fileSize = fileSize;
            this.fileType = fileType;
            this.id = id;
            this.path = path;
            this.purity = purity;
            this.ratio = ratio;
            this.resolution = resolution;
            this.shortUrl = shortUrl;
            this.source = source;
            this.tags = tags;
            this.thumbs = thumbs;
            this.uploader = uploader;
            this.url = url;
            this.views = views;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Compares all twenty fields: the ints with == and the references through k.a, in
                // declaration order. Nested Tag, Thumbs and Uploader objects are compared by their
                // own equals methods, down to the Avatar strings.
                return (obj instanceof Data) && k.a(this.category, ((Data) obj).category) && k.a(this.colors, ((Data) obj).colors) && k.a(this.createdAt, ((Data) obj).createdAt) && this.dimensionX == ((Data) obj).dimensionX && this.dimensionY == ((Data) obj).dimensionY && this.favorites == ((Data) obj).favorites && this.fileSize == ((Data) obj).fileSize && k.a(this.fileType, ((Data) obj).fileType) && k.a(this.id, ((Data) obj).id) && k.a(this.path, ((Data) obj).path) && k.a(this.purity, ((Data) obj).purity) && k.a(this.ratio, ((Data) obj).ratio) && k.a(this.resolution, ((Data) obj).resolution) && k.a(this.shortUrl, ((Data) obj).shortUrl) && k.a(this.source, ((Data) obj).source) && k.a(this.tags, ((Data) obj).tags) && k.a(this.thumbs, ((Data) obj).thumbs) && k.a(this.uploader, ((Data) obj).uploader) && k.a(this.url, ((Data) obj).url) && this.views == ((Data) obj).views;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the twenty fields in declaration order as h = h*31 + fieldHash, from category
            // through views. A null reference counts as 0, and overflow wraps silently.
            String category = this.category;
            int urlHash = 0;
            int categoryHash = (category != null ? category.hashCode() : 0) * 31;
            List<String> colors = this.colors;
            int colorsHash = (categoryHash + (colors != null ? colors.hashCode() : 0)) * 31;
            String createdAt = this.createdAt;
            // Read from the innermost part: createdAt is added to colorsHash, then each step
            // multiplies by 31 and adds dimensionX, dimensionY, favorites and fileSize in turn.
            // The final *31 prepares the sum for fileType.
            int fileSizeHash = (Integer.hashCode(this.fileSize) + ((Integer.hashCode(this.favorites) + ((Integer.hashCode(this.dimensionY) + ((Integer.hashCode(this.dimensionX) + ((colorsHash + (createdAt != null ? createdAt.hashCode() : 0)) * 31)) * 31)) * 31)) * 31)) * 31;
            String fileType = this.fileType;
            int fileTypeHash = (fileSizeHash + (fileType != null ? fileType.hashCode() : 0)) * 31;
            String id = this.id;
            int idHash = (fileTypeHash + (id != null ? id.hashCode() : 0)) * 31;
            String path = this.path;
            int pathHash = (idHash + (path != null ? path.hashCode() : 0)) * 31;
            String purity = this.purity;
            int purityHash = (pathHash + (purity != null ? purity.hashCode() : 0)) * 31;
            String ratio = this.ratio;
            int ratioHash = (purityHash + (ratio != null ? ratio.hashCode() : 0)) * 31;
            String resolution = this.resolution;
            int resolutionHash = (ratioHash + (resolution != null ? resolution.hashCode() : 0)) * 31;
            String shortUrl = this.shortUrl;
            int shortUrlHash = (resolutionHash + (shortUrl != null ? shortUrl.hashCode() : 0)) * 31;
            String source = this.source;
            int sourceHash = (shortUrlHash + (source != null ? source.hashCode() : 0)) * 31;
            List<Tag> tags = this.tags;
            // The tags list, thumbs and uploader contribute the hashes of their own objects. A
            // change to a nested Tag, thumbnail string or avatar size therefore changes this hash.
            int tagsHash = (sourceHash + (tags != null ? tags.hashCode() : 0)) * 31;
            Thumbs thumbs = this.thumbs;
            int thumbsHash = (tagsHash + (thumbs != null ? thumbs.hashCode() : 0)) * 31;
            Uploader uploader = this.uploader;
            int uploaderHash = (thumbsHash + (uploader != null ? uploader.hashCode() : 0)) * 31;
            String url = this.url;
            if (url != null) {
                urlHash = url.hashCode();
            }
            // views is added last without a further *31. Two Data objects that differ only in
            // views, say 10 and 11, therefore have hashes that differ by exactly 1.
            return Integer.hashCode(this.views) + ((uploaderHash + urlHash) * 31);
        }

        @Override
        public String toString() {
            // Prints all twenty fields in declaration order. Lists and nested objects print
            // through their own toString, so the text nests Thumbs(...) and
            // Uploader(avatar=Avatar(...)) and grows with every Tag in tags.
            StringBuilder sb = new StringBuilder("Data(category=");
            sb.append(this.category);
            sb.append(", colors=");
            sb.append(this.colors);
            sb.append(", createdAt=");
            sb.append(this.createdAt);
            sb.append(", dimensionX=");
            sb.append(this.dimensionX);
            sb.append(", dimensionY=");
            sb.append(this.dimensionY);
            sb.append(", favorites=");
            sb.append(this.favorites);
            sb.append(", fileSize=");
            sb.append(this.fileSize);
            sb.append(", fileType=");
            sb.append(this.fileType);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", path=");
            sb.append(this.path);
            sb.append(", purity=");
            sb.append(this.purity);
            sb.append(", ratio=");
            sb.append(this.ratio);
            sb.append(", resolution=");
            sb.append(this.resolution);
            sb.append(", shortUrl=");
            sb.append(this.shortUrl);
            sb.append(", source=");
            sb.append(this.source);
            sb.append(", tags=");
            sb.append(this.tags);
            sb.append(", thumbs=");
            sb.append(this.thumbs);
            sb.append(", uploader=");
            sb.append(this.uploader);
            sb.append(", url=");
            sb.append(this.url);
            sb.append(", views=");
            return sb.append(this.views).append(")").toString();
        }
    }
}
