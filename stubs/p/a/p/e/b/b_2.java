// Adapter: io.reactivex.internal.operators.observable.ObservableFromCallable (RxJava 2, Observable.fromCallable) under its shortened name; f/a/b are subscribeOn/observeOn/subscribe.
package p.a.p.e.b;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

public final class b_2<T> {
    private final Observable<T> real;

    public b_2(Callable<? extends T> callable) {
        this(Observable.fromCallable(callable));
    }

    private b_2(Observable<T> real) {
        this.real = real;
    }

    public b_2<T> f(Scheduler scheduler) {
        return new b_2<>(real.subscribeOn(scheduler));
    }

    public b_2<T> a(Scheduler scheduler) {
        return new b_2<>(real.observeOn(scheduler));
    }

    public Disposable b() {
        return real.subscribe();
    }
}
