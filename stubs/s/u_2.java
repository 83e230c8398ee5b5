// Adapter: okhttp3.EventListener (OkHttp 4) under its shortened name; a = EventListener.NONE.
package s;

import okhttp3.EventListener;

public final class u_2 {
    public static final EventListener a = EventListener.NONE;

    private u_2() {
    }
}
