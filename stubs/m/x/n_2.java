// Adapter: androidx.room.RoomSQLiteQuery (room-runtime) under its shortened name; wraps the real query.
package m.x;

import androidx.room.RoomSQLiteQuery;

public final class n_2 {
    public final RoomSQLiteQuery query;

    private n_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire. */
    public static n_2 d(String sql, int argumentCount) {
        return new n_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindLong. */
    public void a0(int index, long value) {
        query.bindLong(index, value);
    }

    /** release. */
    public void j() {
        query.release();
    }
}
