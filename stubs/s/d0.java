// Adapter: okhttp3.OkHttpClient (OkHttp 4) under its shortened name; a = its Builder (final, so wrapped), b_2 = its Companion.
package s;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class d0 extends OkHttpClient {
    public static final b_2 p = new b_2();
    public static final List<n_2> o_3 = Arrays.asList(new n_2(ConnectionSpec.MODERN_TLS), new n_2(ConnectionSpec.CLEARTEXT));
    public static final List<e0> n = Arrays.asList(new e0(Protocol.HTTP_2), new e0(Protocol.HTTP_1_1));

    public d0(a builder) {
        super(builder.build());
    }

    public static final class a {
        // The interceptor list the code fills directly; read when the client is built.
        public final List<Interceptor> c_3 = new ArrayList<>();

        OkHttpClient.Builder build() {
            OkHttpClient.Builder real = new OkHttpClient.Builder();
            for (Interceptor interceptor : c_3) {
                real.addInterceptor(interceptor);
            }
            return real;
        }
    }

    public static final class b_2 {
        private b_2() {
        }
    }
}
