// Adapter: okhttp3.logging.HttpLoggingInterceptor (final) and its Level (a_2) under their shortened names; wraps the real one.
package s.p0;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a implements Interceptor {
    private final HttpLoggingInterceptor real;
    // The level field the code writes after construction; applied on each call.
    public volatile a_2 b_5 = a_2.NONE;

    // Kotlin default-argument constructor: bit 1 of mask means the logger was left at its default.
    public a(HttpLoggingInterceptor.Logger logger, int mask) {
        real = (mask & 1) != 0 ? new HttpLoggingInterceptor() : new HttpLoggingInterceptor(logger);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        real.level(HttpLoggingInterceptor.Level.valueOf(b_5.name()));
        return real.intercept(chain);
    }

    public enum a_2 {
        NONE, BODY
    }
}
