// Adapter: okhttp3.ConnectionSpec (OkHttp 4, final) under its shortened name; wraps the real one.
package s;

import okhttp3.ConnectionSpec;

public final class n_2 {
    public final ConnectionSpec real;

    public n_2(ConnectionSpec real) {
        this.real = real;
    }
}
