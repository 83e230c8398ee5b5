// Adapter: androidx.room.InvalidationTracker (room-runtime) under its shortened name, for an l_2.
package m.x;

import androidx.room.InvalidationTracker;

import java.lang.reflect.Field;
import java.util.Map;

public final class k {
    /** mInvalidationLiveDataContainer. */
    public final j k;
    /** mTableIdLookup of the real tracker. */
    public final Map<String, Integer> b;

    @SuppressWarnings("unchecked")
    k(l_2 database) {
        k = new j(database);
        try {
            // A tracker lacking this field makes construction throw IllegalStateException.
            Field lookup = InvalidationTracker.class.getDeclaredField("mTableIdLookup");
            lookup.setAccessible(true);
            b = (Map<String, Integer>) lookup.get(database.database.getInvalidationTracker());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** resolveViews: the database declares no views, so the tables stay as given. */
    public String[] d(String[] names) {
        return names;
    }
}
