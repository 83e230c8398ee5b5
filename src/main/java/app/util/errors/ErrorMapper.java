/*
 * Generic contract that turns any Throwable into a value of type E.
 */
package app.util.errors;

public interface ErrorMapper<E> {
    E mapError(Throwable throwable);
}
