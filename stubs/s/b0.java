// Adapter: okhttp3.MediaType (OkHttp 4, final) under its shortened name; wraps the real one.
package s;

import okhttp3.MediaType;

public final class b0 {
    public final MediaType real;

    public b0(MediaType real) {
        this.real = real;
    }
}
