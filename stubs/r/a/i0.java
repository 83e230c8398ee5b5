// Adapter: kotlinx.coroutines.Dispatchers under its shortened name; b is Main (kotlinx-coroutines-android): the view models' coroutines set LiveData values.
package r.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class i0 {
    public static final CoroutineDispatcher b = Dispatchers.getMain();

    private i0() {
    }
}
