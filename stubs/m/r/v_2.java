// Adapter: androidx.lifecycle.Observer (lifecycle-livedata-core) under its shortened name; a(T) is onChanged(T).
package m.r;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import m.u.c0;

public interface v_2<T> extends Observer<T> {
    void a(T value);

    /** A real PagedList reaching this side is handed on as its shortened wrapper c0. */
    @Override
    @SuppressWarnings("unchecked")
    default void onChanged(T value) {
        a(value instanceof PagedList ? (T) new c0<>((PagedList<?>) value) : value);
    }
}
