// Adapter: androidx.room.EntityInsertionAdapter (room-runtime) under its shortened name.
package m.x;

import m.z.a.f_2;

public abstract class g<T> extends r_2 {
    public g(l_2 database) {
        super(database);
    }

    /** bind. */
    public abstract void e(f_2 statement, T entity);

    /** insert. */
    public final void f(T entity) {
        f_2 statement = a();
        try {
            e(statement, entity);
            statement.o0();
        } finally {
            d(statement);
        }
    }
}
