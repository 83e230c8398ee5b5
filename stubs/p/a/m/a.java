// Adapter: io.reactivex.disposables.CompositeDisposable (RxJava 2, final) under its shortened name; wraps the real one.
package p.a.m;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class a {
    public final CompositeDisposable real = new CompositeDisposable();

    public boolean c(Disposable disposable) {
        return real.add(disposable);
    }

    public void d() {
        real.clear();
    }

    public void e() {
        real.dispose();
    }
}
