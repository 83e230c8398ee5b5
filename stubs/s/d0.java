// Adapter: okhttp3.OkHttpClient (OkHttp 4) under its shortened name; a = its Builder (final, so wrapped).
package s;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class d0 extends OkHttpClient {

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
}
