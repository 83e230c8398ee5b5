// Adapter: okio.BufferedSource (Okio 2) under its shortened name; wraps the real one.
package t;

import java.io.IOException;

import okio.BufferedSource;

public final class h implements z {
    private final BufferedSource real;

    private h(BufferedSource real) {
        this.real = real;
    }

    public static h of(BufferedSource real) {
        return new h(real);
    }

    @Override
    public long X(e sink, long byteCount) {
        try {
            return real.read(sink.real, byteCount);
        } catch (IOException error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public BufferedSource real() {
        return real;
    }

    // Passes the checked exception on undeclared, as Kotlin-compiled Okio callers expect.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
        throw (E) error;
    }
}
