// Adapter: the coroutine builders JobKt.Job() and CoroutineScopeKt.CoroutineScope() (kotlinx-coroutines-core) under their shortened, merged name.
package f.a.a.a.v0.m.o1;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import r.a.a0;
import r.a.q_2;

public final class c {
    private c() {
    }

    public static q_2 c(Job parent, int mask, Object marker) {
        return new q_2(JobKt.Job((mask & 1) != 0 ? null : parent));
    }

    public static a0 b(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }
}
