// Replacement: android-file-chooser's ApplicationProvider under its shortened name: blocks waiting for the application.
package o.j.a.a.a.q;

import android.app.Application;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class f_2 {
    public static final ConcurrentLinkedQueue<Function1<Application, Unit>> a = new ConcurrentLinkedQueue<>();

    private f_2() {}
}
