// Adapter: io.reactivex.internal.operators.single.SingleCreate (RxJava 2, Single.create) under its shortened name.
package p.a.p.e.c;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

import p.a.h;

public final class a<T> extends h<T> {
    private final SingleOnSubscribe<T> source;

    public a(SingleOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.create(source).subscribe(observer);
    }
}
