// Adapter: okio.ForwardingSource (Okio 2) under its shortened name; extends the real one, n is the delegate, X its read.
package t;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;

public abstract class k extends ForwardingSource implements z {
    public final z n;

    protected k(z delegate) {
        super(delegate.real());
        this.n = delegate;
    }

    @Override
    public long X(e sink, long byteCount) {
        return n.X(sink, byteCount);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return X(new e(sink), byteCount);
    }

    @Override
    public okio.Source real() {
        return this;
    }
}
