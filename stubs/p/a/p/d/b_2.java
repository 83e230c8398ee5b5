// Adapter: io.reactivex.internal.observers.ConsumerSingleObserver (RxJava 2, final) under its shortened name; wraps the real one.
package p.a.p.d;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class b_2<T> implements SingleObserver<T>, Disposable {
    private final ConsumerSingleObserver<T> real;

    public b_2(p.a.o.b_2<? super T> onSuccess, p.a.o.b_2<? super Throwable> onError) {
        real = new ConsumerSingleObserver<>(onSuccess, onError);
    }

    @Override
    public void onSubscribe(Disposable d) {
        real.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        real.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        real.onError(error);
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
