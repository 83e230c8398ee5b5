// Adapter: retrofit2.Retrofit and its Builder (b_2) (Retrofit 2.9, both final) under their shortened names; wrap the real ones.
package v;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class b0 {
    public final Retrofit real;

    public b0(Retrofit real) {
        this.real = real;
    }

    public <T> T b(Class<T> service) {
        return real.create(service);
    }

    public static final class b_2 {
        // Fields the code sets directly; read when the real Retrofit is built.
        public okhttp3.Call.Factory b;
        public String c;
        public final List<Converter.Factory> d = new ArrayList<>();
        public final List<CallAdapter.Factory> e = new ArrayList<>();

        public b_2 a(String baseUrl) {
            c = baseUrl;
            return this;
        }

        public b0 b() {
            Retrofit.Builder real = new Retrofit.Builder().baseUrl(c);
            if (b != null) {
                real.callFactory(b);
            }
            d.forEach(real::addConverterFactory);
            real.addCallAdapterFactory(new HttpErrors());
            e.forEach(real::addCallAdapterFactory);
            return new b0(real.build());
        }
    }

    // Makes a non-2xx answer of a Call (what suspend methods await) fail with v.j.
    private static final class HttpErrors extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Call.class) {
                return null;
            }
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Call<Object>> next = (CallAdapter<Object, Call<Object>>) retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Call<Object>>() {
                @Override
                public Type responseType() {
                    return next.responseType();
                }

                @Override
                public Call<Object> adapt(Call<Object> call) {
                    return new HttpErrorCall<>(next.adapt(call));
                }
            };
        }
    }

    private static final class HttpErrorCall<T> implements Call<T> {
        private final Call<T> real;

        HttpErrorCall(Call<T> real) {
            this.real = real;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            real.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (response.isSuccessful()) {
                        callback.onResponse(HttpErrorCall.this, response);
                    } else {
                        callback.onFailure(HttpErrorCall.this, new j(response));
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable error) {
                    callback.onFailure(HttpErrorCall.this, error);
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            return real.execute();
        }

        @Override
        public boolean isExecuted() {
            return real.isExecuted();
        }

        @Override
        public void cancel() {
            real.cancel();
        }

        @Override
        public boolean isCanceled() {
            return real.isCanceled();
        }

        @Override
        public Call<T> clone() {
            return new HttpErrorCall<>(real.clone());
        }

        @Override
        public Request request() {
            return real.request();
        }

        @Override
        public Timeout timeout() {
            return real.timeout();
        }
    }
}
