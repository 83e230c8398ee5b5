/*
 * Generic interface with no methods, usable only as a type marker.
 */
package app.contract;

public interface ItemMarker<T> {
}
