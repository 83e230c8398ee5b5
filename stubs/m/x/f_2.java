// Adapter: androidx.room.EntityDeletionOrUpdateAdapter (room-runtime) under its shortened name; its bind is done by the caller.
package m.x;

public abstract class f_2<T> extends r_2 {
    public f_2(l_2 database) {
        super(database);
    }
}
