// Adapter: io.reactivex.functions.Consumer (RxJava 2) under its shortened name; accept hands on to a.
package p.a.o;

import io.reactivex.functions.Consumer;

public interface b_2<T> extends Consumer<T> {
    void a(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        a(t);
    }
}
