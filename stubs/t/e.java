// Adapter: okio.Buffer (Okio 2, final) under its shortened name; wraps the real one.
package t;

import okio.Buffer;

public final class e {
    public final Buffer real;

    public e(Buffer real) {
        this.real = real;
    }
}
