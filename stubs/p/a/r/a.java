// Adapter: io.reactivex.schedulers.Schedulers (RxJava 2) under its shortened name; a_4 = io(), b = computation().
package p.a.r;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    public static final Scheduler a_4 = Schedulers.io();
    public static final Scheduler b = Schedulers.computation();

    private a() {
    }
}
