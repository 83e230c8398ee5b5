// Adapter: androidx.room.RoomDatabase (room-runtime) under its shortened name; wraps the real database.
package m.x;

import androidx.room.RoomDatabase;

public final class l_2 {
    public final RoomDatabase database;
    /** mInvalidationTracker. */
    public final k e;

    public l_2(RoomDatabase database) {
        this.database = database;
        this.e = new k(this);
    }

    /** assertNotSuspendingTransaction. */
    public void b() {
        database.assertNotSuspendingTransaction();
    }

    /** beginTransaction. */
    public void c() {
        database.beginTransaction();
    }

    /** setTransactionSuccessful. */
    public void n() {
        database.setTransactionSuccessful();
    }

    /** endTransaction. */
    public void f() {
        database.endTransaction();
    }
}
