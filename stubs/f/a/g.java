// Adapter: kotlin.reflect.KProperty1 (kotlin-stdlib) under its shortened name.
package f.a;

import kotlin.reflect.KProperty1;

public interface g<T, V> extends KProperty1<T, V> {
}
