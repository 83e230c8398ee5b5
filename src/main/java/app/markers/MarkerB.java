/*
 * Declares an empty public interface; implementers take on no methods or constants.
 */
package app.markers;

public interface MarkerB {
}
