// Replacement: two static roles under one shortened name: android-file-chooser's application holder, and RxJava 2's Exceptions.throwIfFatal.
package o.j.a.a.a;

import android.app.Application;

import io.reactivex.exceptions.Exceptions;

public final class j {
    /** The application, once AppContextProvider has seen it. */
    public static Application a_4;

    private j() {}

    /** Exceptions.throwIfFatal */
    public static void c(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
