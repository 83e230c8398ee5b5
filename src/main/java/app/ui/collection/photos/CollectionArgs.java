/*
 * Holds the two required navigation arguments of the collection photos screen, a username and a
 * collection id, and rebuilds them from a Bundle. fromBundle checks each key in turn and throws
 * IllegalArgumentException when a key is absent or maps to null, so a built instance always
 * carries both strings. Equality and hashing both use the two fields together, and toString
 * reports them under the CollectionPhotosFragmentArgs name.
 */
package app.ui.collection.photos;

import android.os.Bundle;

import f.z.c.k;

public final class CollectionArgs implements androidx.navigation.NavArgs {
    public final String username;
    public final String collectionId;

    public CollectionArgs(String username, String collectionId) {
        k.e(username, "username");
        k.e(collectionId, "collectionId");
        this.username = username;
        this.collectionId = collectionId;
    }

    public static final CollectionArgs fromBundle(Bundle bundle) {
        k.e(bundle, "bundle");
        // Points the bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(CollectionArgs.class.getClassLoader());
        String username;
        if (bundle.containsKey("username")) {
            username = bundle.getString("username");
            if (username == null) {
                throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
        }

        String collectionId;
        // The key read here is the snake_case collection_id, not the field name collectionId.
        if (bundle.containsKey("collection_id")) {
            collectionId = bundle.getString("collection_id");
            if (collectionId == null) {
                throw new IllegalArgumentException("Argument \"collection_id\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"collection_id\" is missing and does not have an android:defaultValue");
        }
        return new CollectionArgs(username, collectionId);
    }

    @Override
    public String toString() {
        return String.format("CollectionPhotosFragmentArgs(username=%s, collectionId=%s)", this.username, this.collectionId);
    }

    @Override
    public boolean equals(Object other) {
        // The same object is equal at once. Otherwise the other object must be a CollectionArgs,
        // and the username is compared before the collection id; a username mismatch leaves the
        // result false.
        if (this != other) {
            boolean result = false;
            if (other instanceof CollectionArgs) {
                CollectionArgs that = (CollectionArgs) other;
                if (k.a(this.username, that.username)) {
                    result = k.a(this.collectionId, that.collectionId);
                }
            }
            return result;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int collectionIdHash = 0;
        int usernameHash = (this.username != null) ? this.username.hashCode() : 0;

        if (this.collectionId != null) {
            collectionIdHash = this.collectionId.hashCode();
        }
        // Uses the usual multiplier of 31, so username hash 2 and id hash 5 give 2*31+5 = 67.
        // Large values simply wrap on int overflow.
        return usernameHash * 31 + collectionIdHash;
    }
}
