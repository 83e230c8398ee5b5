// Adapter: okhttp3.CertificatePinner (OkHttp 4, final) under its shortened name; a_4 = CertificatePinner.DEFAULT.
package s;

import okhttp3.CertificatePinner;

public final class h {
    public static final h a_4 = new h(CertificatePinner.DEFAULT);

    public final CertificatePinner real;

    public h(CertificatePinner real) {
        this.real = real;
    }
}
