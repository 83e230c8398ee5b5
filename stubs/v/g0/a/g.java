// Adapter: retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory (final) under its shortened name; wraps the real one.
package v.g0.a;

import io.reactivex.Scheduler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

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
        return real.get(returnType, annotations, retrofit);
    }
}
