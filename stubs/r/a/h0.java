// Adapter: kotlinx.coroutines.DispatcherExecutor (kotlinx-coroutines-core, not public) under its shortened name; only tested with instanceof.
package r.a;

import java.util.concurrent.Executor;

public interface h0 extends Executor {
}
