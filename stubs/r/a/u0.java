// Adapter: kotlinx.coroutines.GlobalScope (kotlinx-coroutines-core) under its shortened name.
package r.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.GlobalScope;

public final class u0 implements a0 {
    public static final u0 n = new u0();

    private u0() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return GlobalScope.INSTANCE.getCoroutineContext();
    }
}
