package app.ui.collection.photos;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument function to the arch-core Function interface by delegating to it.
 */
public final class FunctionAdapter implements androidx.arch.core.util.Function {
    public final Function1 function;

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p1) {
        return this.function.invoke(p1);
    }
}
