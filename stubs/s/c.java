// Adapter: okhttp3.Authenticator (OkHttp 4) under its shortened name; a_4 = Authenticator.NONE.
package s;

import okhttp3.Authenticator;

public interface c extends Authenticator {
    c a_4 = Authenticator.NONE::authenticate;
}
