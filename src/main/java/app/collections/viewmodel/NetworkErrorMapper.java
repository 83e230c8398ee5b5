/*
 * Maps load failures to LoadState values: a 404 response becomes Idle, connectivity failures
 * become Empty, and anything else maps to null.
 */
package app.collections.viewmodel;

import android.accounts.NetworkErrorException;

import app.data.collections.LoadState;
import app.util.errors.ErrorMapper;

import f.z.c.k;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public final class NetworkErrorMapper implements ErrorMapper {
    @Override
    public Object mapError(Throwable throwable) {
        k.e(throwable, "throwable");
        // The 404 check comes first. An HttpException with another code, such as 500, matches none
        // of the later types and yields null.
        return throwable instanceof HttpException && ((HttpException) throwable).code() == 404
                ? LoadState.Idle.INSTANCE
                : throwable instanceof NetworkErrorException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketTimeoutException
                ? LoadState.Empty.INSTANCE
                : null;
    }
}
