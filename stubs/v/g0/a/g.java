// Adapter: retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory (final) under its shortened name; also yields p.a.h for service methods that return it.
package v.g0.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class g extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory real;

    public g(Scheduler scheduler, boolean isAsync) {
        real = isAsync ? RxJava2CallAdapterFactory.createAsync()
                : scheduler != null ? RxJava2CallAdapterFactory.createWithScheduler(scheduler)
                : RxJava2CallAdapterFactory.create();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != p.a.h.class) {
            return real.get(returnType, annotations, retrofit);
        }
        Type[] arguments = ((ParameterizedType) returnType).getActualTypeArguments();
        ParameterizedType single = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return arguments.clone();
            }

            @Override
            public Type getRawType() {
                return Single.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Single<Object>> delegate = (CallAdapter<Object, Single<Object>>) real.get(single, annotations, retrofit);
        return new CallAdapter<Object, p.a.h<Object>>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public p.a.h<Object> adapt(Call<Object> call) {
                return p.a.h.from(delegate.adapt(call));
            }
        };
    }
}
