// Adapter: androidx.sqlite.db.SupportSQLiteStatement (sqlite) under its shortened name; wraps the real statement.
package m.z.a;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    private final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindNull. */
    public void E(int index) {
        statement.bindNull(index);
    }

    /** bindString. */
    public void v(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindLong. */
    public void a0(int index, long value) {
        statement.bindLong(index, value);
    }

    /** executeInsert. */
    public long o0() {
        return statement.executeInsert();
    }

    /** executeUpdateDelete. */
    public int y() {
        return statement.executeUpdateDelete();
    }
}
