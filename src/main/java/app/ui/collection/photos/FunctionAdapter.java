package app.ui.collection.photos;

import f.z.b.l_2;

/**
 * Adapts a one-argument function to the arch-core Function interface by delegating to it.
 */
public final class FunctionAdapter implements androidx.arch.core.util.Function {
    public final l_2 function;

    public FunctionAdapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p1) {
        return this.function.j(p1);
    }
}
