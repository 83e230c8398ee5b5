// Replacement: android-file-chooser's application holder under its shortened name.
package o.j.a.a.a;

import android.app.Application;

public final class j {
    /** The application, once AppContextProvider has seen it. */
    public static Application a_4;

    private j() {}
}
