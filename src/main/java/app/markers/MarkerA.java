/*
 * Declares an empty public interface; implementing it requires no methods or constants.
 */
package app.markers;

public interface MarkerA {
}
