// Adapter: kotlin.jvm.internal.Reflection (kotlin-stdlib) under its shortened name.
package f.z.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class v_2 {
    private v_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
