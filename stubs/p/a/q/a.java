// Adapter: kotlin.LazyKt.lazy(mode, initializer) (kotlin-stdlib), the one static helper that sits under RxJava's plugins name.
package p.a.q;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class a {
    private a() {
    }

    public static <T> f.g<T> V1(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        kotlin.Lazy<T> real = LazyKt.lazy(mode, initializer);
        return new f.g<T>() {
            @Override
            public T getValue() {
                return real.getValue();
            }

            @Override
            public boolean isInitialized() {
                return real.isInitialized();
            }
        };
    }
}
