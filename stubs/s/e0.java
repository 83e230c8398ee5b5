// Adapter: okhttp3.Protocol (OkHttp 4) under its shortened name; wraps the real constant.
package s;

import okhttp3.Protocol;

public final class e0 {
    public final Protocol real;

    public e0(Protocol real) {
        this.real = real;
    }
}
