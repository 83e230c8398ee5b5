// Adapter: io.reactivex.Single (RxJava 2) under its shortened name; e/a/b/c are subscribeOn/observeOn/subscribe.
package p.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

public abstract class h<T> extends Single<T> {

    // Turns a real single (such as the one Retrofit's RxJava 2 adapter builds) into this type.
    public static <T> h<T> from(SingleSource<T> source) {
        return new h<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public final h<T> e(Scheduler scheduler) {
        return from(subscribeOn(scheduler));
    }

    public final h<T> a(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    public final Disposable b(p.a.o.b_2<? super T> onSuccess, p.a.o.b_2<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }

    public final void c(SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}
