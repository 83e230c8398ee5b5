// Adapter: androidx.room.util.DBUtil (room-runtime) under its shortened name.
package m.x.u;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import m.x.l_2;
import m.x.n_2;

public final class b_2 {
    /** query(db, sqLiteQuery, maybeCopy, signal). */
    public static Cursor c(l_2 database, n_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database.database, query.query, maybeCopy, signal);
    }
}
