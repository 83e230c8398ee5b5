// Adapter: okio.Source (Okio 2) under its shortened name; X is read (IOException passed on unchecked), real() the real source.
package t;

public interface z {
    long X(e sink, long byteCount);

    okio.Source real();
}
