// Adapter: okhttp3.ResponseBody (OkHttp 4) under its shortened name; a/c/d are contentLength/contentType/source.
package s;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public abstract class k0 extends ResponseBody {

    public abstract long a();

    public abstract b0 c();

    public abstract t.h d();

    @Override
    public final long contentLength() {
        return a();
    }

    @Override
    public final MediaType contentType() {
        b0 type = c();
        return type == null ? null : type.real;
    }

    @Override
    public final BufferedSource source() {
        return d().real();
    }

    // Wraps a real body (as OkHttp hands it to an interceptor) in this type.
    public static k0 of(ResponseBody body) {
        return new k0() {
            @Override
            public long a() {
                return body.contentLength();
            }

            @Override
            public b0 c() {
                MediaType type = body.contentType();
                return type == null ? null : new b0(type);
            }

            @Override
            public t.h d() {
                return t.h.of(body.source());
            }
        };
    }
}
