// Adapter: androidx.paging.DataSource (paging-common) under its shortened name, a marker (the real one can't be subclassed outside paging); b_2 = DataSource.Factory.
package m.u;

import androidx.paging.DataSource;

public interface g<K, V> {
    /** DataSource.Factory: a() = create(). */
    abstract class b_2<K, V> extends DataSource.Factory<K, V> {
        public abstract g<K, V> a();

        @Override
        public DataSource<K, V> create() {
            // Throws ClassCastException unless a() also extends DataSource, as z does.
            return (DataSource<K, V>) a();
        }
    }
}
