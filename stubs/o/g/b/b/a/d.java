// Stand-in: Google Mobile Ads' AdLoader under its shortened name (an ad service; reaches no network).
package o.g.b.b.a;

import android.os.RemoteException;

public class d {
    /** The loader's remote state, read as adLoader.b.A() (isLoading). */
    public final State b = new State();

    public static class State {
        public boolean loading;

        public boolean A() throws RemoteException {
            // Stays false unless set directly; no load ever starts here.
            return loading;
        }
    }
}
