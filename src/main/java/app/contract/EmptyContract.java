/*
 * Generic marker interface that declares no methods for implementers.
 */
package app.contract;

public interface EmptyContract<T> {
}
