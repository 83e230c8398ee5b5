// Adapter: kotlinx.coroutines.CompletableJob (kotlinx-coroutines-core) under its shortened name; wraps the real job, and as a CoroutineContext it adds that job.
package r.a;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;

public final class q_2 implements CoroutineContext {
    public final CompletableJob job;

    public q_2(CompletableJob job) {
        this.job = job;
    }

    public void j() {
        job.cancel((CancellationException) null);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return job.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return job.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return job.plus(context);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return job.minusKey(key);
    }
}
