// Adapter: androidx.room.SharedSQLiteStatement (room-runtime) under its shortened name; acquire/release over statements the real database compiles.
package m.x;

import java.util.concurrent.atomic.AtomicBoolean;

import m.z.a.f_2;

public abstract class r_2 {
    /** mLock. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** mStmt, the cached statement. */
    public volatile f_2 c;
    private final l_2 database;

    public r_2(l_2 database) {
        this.database = database;
    }

    /** createQuery. */
    public abstract String c();

    /** acquire: the cached statement when it is free, a new one otherwise. */
    public f_2 a() {
        database.database.assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) c = new f_2(database.database.compileStatement(c()));
            return c;
        }
        return new f_2(database.database.compileStatement(c()));
    }

    /** release. */
    public void d(f_2 statement) {
        if (statement == c) a.set(false);
    }
}
