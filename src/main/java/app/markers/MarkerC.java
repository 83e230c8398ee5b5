/*
 * Declares an empty public interface with no members for implementers to provide.
 */
package app.markers;

public interface MarkerC {
}
