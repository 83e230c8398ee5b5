// Adapter: retrofit2.HttpException (Retrofit 2.9) under its shortened name; n is the status code.
package v;

import retrofit2.HttpException;
import retrofit2.Response;

public class j extends HttpException {
    public final int n;

    public j(Response<?> response) {
        super(response);
        this.n = response.code();
    }
}
