// Adapter: io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2) under its shortened name.
package p.a.l.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {
    private a() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
