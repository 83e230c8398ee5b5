// Adapter: kotlin.Lazy (kotlin-stdlib) under its shortened name.
package f;

import kotlin.Lazy;

public interface g<T> extends Lazy<T> {
}
