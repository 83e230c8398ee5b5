// Adapter: androidx.room.InvalidationLiveDataContainer (room-runtime) under its shortened name.
package m.x;

public final class j {
    /** mDatabase. */
    public final l_2 b;

    j(l_2 database) {
        b = database;
    }
}
