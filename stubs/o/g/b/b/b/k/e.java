// Stand-in: the Google Mobile Ads SDK's internal logger under its shortened name (an ad service; reaches no network).
package o.g.b.b.b.k;

import android.util.Log;

public final class e {
    private e() {}

    public static void Q1(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
