package app.search.paging2;

import kotlin.jvm.functions.Function1;

// Wraps a function object so it can be used where an arch-core Function is expected
public final class FunctionAdapter implements androidx.arch.core.util.Function {
    /**
     * Calls are forwarded unchanged, and the function's result is returned as-is.
     */
    public final Function1 function;

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        return function.invoke(input);
    }
}
