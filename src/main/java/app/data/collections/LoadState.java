/*
 * Represents a loading status as one of three stateless subclasses, Loading, Idle and Empty. Each
 * keeps a shared INSTANCE to reuse instead of building new objects.
 */
package app.data.collections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoadState {

    /**
     * The marker argument is ignored; neither constructor stores anything.
     */
    public LoadState(DefaultConstructorMarker marker) {}

    public LoadState() {}

    public final static class Loading extends LoadState {
        public final static Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public final static class Idle extends LoadState {
        public final static Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public final static class Empty extends LoadState {
        public final static Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }
}
