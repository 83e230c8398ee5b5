// Adapter: okhttp3.internal.connection.RealConnectionPool (OkHttp 4) under its shortened name; holds a real ConnectionPool of the same settings.
package s.o0.g;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

public final class j {
    public final ConnectionPool real;

    public j(s.o0.f.d taskRunner, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        real = new ConnectionPool(maxIdleConnections, keepAliveDuration, timeUnit);
    }
}
