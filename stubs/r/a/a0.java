// Adapter: kotlinx.coroutines.CoroutineScope (kotlinx-coroutines-core) under its shortened name.
package r.a;

import kotlinx.coroutines.CoroutineScope;

public interface a0 extends CoroutineScope {
}
