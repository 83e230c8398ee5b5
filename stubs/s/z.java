// Adapter: okhttp3.HttpUrl (OkHttp 4, final) under its shortened name; l is its string form.
package s;

import okhttp3.HttpUrl;

public final class z {
    public final HttpUrl real;
    public final String l;

    public z(HttpUrl real) {
        this.real = real;
        this.l = real.toString();
    }
}
