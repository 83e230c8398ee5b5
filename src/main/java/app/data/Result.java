/*
 * Models an operation's outcome as one of two immutable subclasses: Success carries a value and
 * Failure carries an error. Each compares, hashes and prints by its one payload field alone. Two
 * Success instances with matching values are equal, while a Success never equals a Failure, since
 * each equals accepts only its own final class.
 */
package app.data;

import f.z.c.k;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Indicate success [V] or failure [E].
 */
public abstract class Result<V, E> {

    /**
     * Both arguments are ignored and nothing is stored, so a Result has no success flag of its
     * own; callers tell the two cases apart by subclass.
     */
    public Result(boolean isSuccess, DefaultConstructorMarker marker) {}

    /**
     * @property value Result value
     */
    public final static class Success<V, E> extends Result<V, E> {

        public final V value;

        public Success(V value) {
            super(true, null);
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Success) {
                    Success other = (Success) obj;
                    if (k.a(value, other.value)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            V value = this.value;
            // A null value hashes to 0 instead of throwing, so Success(null) can still go into
            // hash-based collections.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return new StringBuilder("Success(value=").append(value).append(")").toString();
        }
    }

    /**
     * @property error Failure cause
     */
    public final static class Failure<V, E> extends Result<V, E> {

        public final E error;

        public Failure(E error) {
            super(false, null);
            this.error = error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Failure) {
                    Failure other = (Failure) obj;
                    if (k.a(error, other.error)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            E error = this.error;
            return error != null ? error.hashCode() : 0;
        }

        @Override
        public String toString() {
            // The printed label is Fail, not Failure, e.g. an error of timeout prints as
            // Fail(error=timeout).
            return new StringBuilder("Fail(error=").append(error).append(")").toString();
        }
    }
}
